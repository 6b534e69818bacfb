package com.solbetia.duobao.components.otto;

/**
 * 检查是否刷新购物车
 */
public class CheckRefreshCartEvent {
}
