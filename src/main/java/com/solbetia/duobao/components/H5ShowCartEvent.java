package com.solbetia.duobao.components;

/**
 * 展示购物车
 */
public class H5ShowCartEvent {
}
