package com.solbetia.duobao.components.otto;

/**
 * 最新揭晓: issueNumber is the adapter position of the goods that was announced
 */
public class LatestAnnouncedEvent {
    public int issueNumber;
    public boolean announced;

    public LatestAnnouncedEvent(int issueNumber, boolean announced) {
        this.issueNumber = issueNumber;
        this.announced = announced;
    }
}
