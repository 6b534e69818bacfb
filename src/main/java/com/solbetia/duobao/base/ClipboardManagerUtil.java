/*
 * Copies, checks and reads plain text on the system clipboard. When APILevel.require(HONEYCOMB)
 * passes, it uses the android.content.ClipboardManager ClipData API; otherwise it uses the older
 * android.text.ClipboardManager. Each method fetches the clipboard service fresh from the Context
 * it is given and keeps no state between calls.
 */
package com.solbetia.duobao.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

import com.solbetia.duobao.APILevel;

public class ClipboardManagerUtil {

    public static void copyText(CharSequence text, Context context) {
        if (APILevel.require(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);

            // Creates a text/plain clip whose description label is "ClipboardManagerUtil",
            // replacing whatever clip was there before.
            ClipData clip = ClipData.newPlainText("ClipboardManagerUtil", text);
            clipboard.setPrimaryClip(clip);
        } else {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }

    public static boolean hasClipText(Context context) {
        if (APILevel.require(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
            ClipData clipData = clipboard.getPrimaryClip();
            // Both the clip and its description must be present. A clip whose description lacks
            // text/plain, such as one holding only HTML, gives false.
            if (clipData == null || clipDescription == null) {
                return false;
            } else {
                return clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
            }
        } else {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            return clipboard.hasText();
        }
    }

    public static CharSequence getClipText(Context context) {
        if (APILevel.require(Build.VERSION_CODES.HONEYCOMB)) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null
                    && clipDescription != null && clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // Only the first item is read, and its getText can be null when that item holds a
                // URI or an Intent instead of text.
                CharSequence text = clipData.getItemAt(0).getText();
                return text;
            }
            // null signals that there is no plain-text clip.
            return null;
        } else {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The legacy path returns the text with no MIME check.
            return clipboard.getText();
        }
    }
}
