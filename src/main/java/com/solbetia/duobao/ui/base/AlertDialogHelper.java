/*
 * Colors an AlertDialog's positive button light purple and its negative button with the main text
 * color, using the given activity's resources.
 */
package com.solbetia.duobao.ui.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.solbetia.duobao.R;

public class AlertDialogHelper {
    public static void tintButtons(AlertDialog dialog, final Activity activity) {
        final AlertDialog finalDialog = dialog;
        // The buttons are read only once the dialog is showing, so the colors are applied from a
        // show listener. A dialog holds one show listener, so this replaces any listener set
        // earlier.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button positiveButton = finalDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTextColor(activity.getResources().getColor(R.color.light_purple));

                Button negativeButton = finalDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTextColor(activity.getResources().getColor(R.color.main_text));
            }
        });
    }
}
