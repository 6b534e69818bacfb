/*
 * Posted to the main-thread handler by showToast; it holds the message text and calls the plain
 * toast implementation when it runs.
 */
package com.solbetia.duobao.ui.guide.gender;

class GenderGuideActivity_$5
    implements Runnable
{

    final GenderGuideActivity_ activity;
    final String toast;

    GenderGuideActivity_$5(GenderGuideActivity_ activity, String s) {
        this.activity = activity;
        toast = s;
    }

    @Override
    public void run() {
        GenderGuideActivity_.callShowToast(activity, toast);
    }
}
