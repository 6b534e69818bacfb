package com.solbetia.duobao.components.otto;

/**
 * h5充值完成
 */
public class RechargePayEvent {
    public int chargeId;

    public RechargePayEvent(int chargeId) {
        this.chargeId = chargeId;
    }
}
