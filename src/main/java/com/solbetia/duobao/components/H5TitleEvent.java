/*
 * Event carrying a title and a flag for whether to show it, both set by the constructor.
 */
package com.solbetia.duobao.components;

/**
 * 显示标题不显示标题
 */
public class H5TitleEvent {
    public String title;
    public boolean visible;


    public H5TitleEvent(String title, boolean visible) {
        this.title = title;
        this.visible = visible;
    }
}
