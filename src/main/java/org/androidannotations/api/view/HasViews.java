package org.androidannotations.api.view;

import android.view.View;

/**
 * androidannotations-api 3.3.2 declares {@code View findViewById(int)} here, which the generic
 * {@code <T extends View> T findViewById(int)} of API 26+ does not implement. This copy declares
 * the generic form; it erases to the same descriptor, so the library's callers link to it as before.
 */
public interface HasViews {

    <T extends View> T findViewById(int id);
}
