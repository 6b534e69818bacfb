package com.solbetia.duobao.components.otto;

/**
 * 新手引导
 */
public class FreshGuideEvent {
    public boolean fresh;

    public FreshGuideEvent(boolean fresh) {
        this.fresh = fresh;
    }
}
