package com.solbetia.duobao.components.otto;

/**
 * 显示网页支付结果
 */
public class ShowWebPayResultEvent {
}
