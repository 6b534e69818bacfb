/*
 * Event carrying the name and URL for an extra H5 menu button.
 */
package com.solbetia.duobao.components;

/**
 * 显示h5自定义更多按钮
 */
public class H5ShowCustomMenuEvent {

    public String menuName;
    public String menuUrl;

}
