/*
 * Stand-in for Google+ sharing (PlusShare, not served with the play-services parts that are): the
 * members this app calls.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    /**
     * Builds the intent that hands a link to the Google+ app.
     */
    public static class Builder {
        public static final String PLUS_PACKAGE = "com.google.android.apps.plus";

        private final Intent intent = new Intent(Intent.ACTION_SEND);

        public Builder(Activity launchingActivity) {
            intent.setPackage(PLUS_PACKAGE);
        }

        public Builder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public Builder setContentUrl(Uri uri) {
            intent.putExtra(Intent.EXTRA_TEXT, uri.toString());
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
