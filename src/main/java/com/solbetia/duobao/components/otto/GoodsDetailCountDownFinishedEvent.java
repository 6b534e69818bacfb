package com.solbetia.duobao.components.otto;

/**
 * 商品详情倒计时结束
 */
public class GoodsDetailCountDownFinishedEvent {
}
