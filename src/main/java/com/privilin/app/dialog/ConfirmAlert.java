/*
 * Shows a notice dialog with only a confirm button. It sets the shared FOOTER constant's texts
 * with no negative label, so the close button is hidden, then delegates to ShowDialog with
 * centered gravity.
 */
package com.privilin.app.dialog;

import android.content.Context;
import android.view.Gravity;

import com.privilin.app.R;

public class ConfirmAlert {

    public static void show(Context context, String msg, boolean isCancel, OnDialogPlusClickListener listener ){
        String title = context.getString(R.string.notify);
        String pos = context.getString(R.string.confirm);
        AlertDialog.ADD_ON type = AlertDialog.ADD_ON.FOOTER;
        type.setFooterText(pos, null);
        ShowDialog.showDialog(context, title, msg, type, Gravity.CENTER, listener, isCancel);
    }
}
