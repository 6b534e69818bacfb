package com.solbetia.duobao.components.otto;

/**
 * 物流查询结果
 */
public class LogisticsResultEvent {
    public String result;

    public LogisticsResultEvent(String result) {
        this.result = result;
    }
}
