package com.solbetia.duobao.components.otto;

/**
 * 摇一摇: 0 start listening, 1 stop listening, 2 the phone was shaken
 */
public class ShakeEvent {
    public int type;

    public ShakeEvent(int type) {
        this.type = type;
    }
}
