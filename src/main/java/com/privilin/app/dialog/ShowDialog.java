/*
 * Puts the title and body into the map AlertDialog expects and opens a single-view dialog with a
 * SimpleAdapter. When no listener is given, a default bundle dismisses the dialog on any click.
 */
package com.privilin.app.dialog;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShowDialog {
    /**
     * Instance form: always cancelable. It returns the AlertDialog, whose dialog has already been
     * created and handed to show by the time this returns.
     */
    public AlertDialog showDialog(Context context,
                                  String title,
                                  String body,
                                  AlertDialog.ADD_ON type,
                                  int gravity,
                                  OnDialogPlusClickListener listener) {
        Map<String, String> msg = new HashMap<>();
        msg.put(AlertDialog.MSG_TITLE, title);
        msg.put(AlertDialog.MSG_BODY, body);
        return new AlertDialog(context,
                AlertDialog.HolderType.VIEWHOLDER,
                gravity,
                type,
                new SimpleAdapter(context, false),
                listener == null ? new OnDialogPlusClickListener(
                        (plus, view) -> {
                            plus.dismiss();
                        }, null, null, null) : listener, msg);
    }
    /**
     * Static form, used by ConfirmAlert. It matches the instance form but lets the caller choose
     * whether the dialog is cancelable, and returns nothing.
     */
    public static void showDialog(Context context,
                                  String title,
                                  String body,
                                  AlertDialog.ADD_ON type,
                                  int gravity,
                                  OnDialogPlusClickListener listener,
                                  boolean iscancel) {
        Map<String, String> msg = new HashMap<>();
        msg.put(AlertDialog.MSG_TITLE, title);
        msg.put(AlertDialog.MSG_BODY, body);
        new AlertDialog(context,
                AlertDialog.HolderType.VIEWHOLDER,
                gravity,
                type,
                new SimpleAdapter(context, false),
                listener == null ? new OnDialogPlusClickListener(
                        (plus, view) -> {
                            plus.dismiss();
                        }, null, null, null) : listener, msg, iscancel);

    }
}
