/*
 * Background task that saveGender queues; it holds the activity and the chosen gender and runs the
 * plain upload implementation when the executor picks it up.
 */
package com.solbetia.duobao.ui.guide.gender;

import org.androidannotations.api.BackgroundExecutor;

class GenderGuideActivity_$6 extends BackgroundExecutor.Task
{

    final GenderGuideActivity_ activity;
    final int gender;

    GenderGuideActivity_$6(GenderGuideActivity_ activity, String id, int delay, String serial, int gender) {
        super(id, delay, serial);
        this.activity = activity;
        this.gender = gender;
    }

    @Override
    public void execute() {
        try {
            GenderGuideActivity_.callSaveGender(activity, gender);
        } catch (Throwable e) {
            // Any error from the upload goes to the default uncaught-exception handler, so it is
            // not lost on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
