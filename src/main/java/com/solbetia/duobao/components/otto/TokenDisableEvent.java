package com.solbetia.duobao.components.otto;

/**
 * token失效
 */
public class TokenDisableEvent {
}
