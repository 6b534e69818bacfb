package com.solbetia.duobao.components.otto;

/**
 * 购物车变化
 */
public class CartChangeEvent {
}
