package com.solbetia.duobao.components.otto;

/**
 * h5页面加载出错
 */
public class H5ErrorEvent {
    public int errorCode;

    public H5ErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
