/*
 * Replaces the WebView's built-in JavaScript alert and confirm boxes with the app's ShowDialog
 * dialogs, holding the page's JsResult until the dialog reports back. Both handlers return true,
 * which tells the WebView the app will resolve the JsResult itself; the page's script waits until
 * confirm or cancel is called.
 */
package com.privilin.app.view;

import android.app.Activity;
import android.view.Gravity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.privilin.app.R;
import com.privilin.app.dialog.AlertDialog;
import com.privilin.app.dialog.OnDialogPlusClickListener;
import com.privilin.app.dialog.ShowDialog;

public class DoWebChromeClient extends WebChromeClient {

    protected Activity mActivity;

    public DoWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        OnDialogPlusClickListener listener = new OnDialogPlusClickListener(
                (dialog, clickedView) -> {
                    // Only the confirm button dismisses the dialog; taps elsewhere leave it open.
                    if ( clickedView.getId() == R.id.footer_confirm_button) dialog.dismiss();
                },
                null,
                (dialog) -> {
                    // This single-argument callback resolves the alert; confirm is the only
                    // outcome an alert needs.
                    result.confirm();
                },
                (dialog) -> dialog.dismiss(),
                (dialog) -> dialog.dismiss()
        );

        AlertDialog.ADD_ON add_on = AlertDialog.ADD_ON.FOOTER;
        // FOOTER is the same static object in both handlers, so its button text is set again
        // before each show.
        add_on.setFooterText(mActivity.getString(R.string.confirm), null);
        ShowDialog.showDialog(mActivity, mActivity.getString(R.string.alert_notice), message, add_on, Gravity.CENTER, listener, false);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Held in an array because lambdas can only capture effectively final locals, yet the
        // click handler must change it.
        boolean[] isConfirmed = {false};

        OnDialogPlusClickListener listener = new OnDialogPlusClickListener(
                (dialog, clickedView) -> {
                    int id = clickedView.getId();
                    if (id == R.id.footer_confirm_button) {
                        isConfirmed[0] = true;
                    } else if (id != R.id.footer_close_button) {
                        // Clicks on views other than the two footer buttons are ignored and keep
                        // the dialog open.
                        return;
                    }
                    dialog.dismiss();
                },
                null,
                (dialog) -> {
                    // Confirms only if the confirm button was pressed; any other way of closing
                    // cancels, so the page's confirm() returns false.
                    if (isConfirmed[0])  result.confirm();
                    else result.cancel();
                },
                (dialog) -> dialog.dismiss(),
                (dialog) -> dialog.dismiss()
        );

        AlertDialog.ADD_ON add_on = AlertDialog.ADD_ON.FOOTER;
        add_on.setFooterText(mActivity.getString(R.string.confirm), mActivity.getString(R.string.cancel));
        ShowDialog.showDialog(mActivity, mActivity.getString(R.string.alert_notice), message, add_on, Gravity.CENTER, listener, false);
        return true;
    }
}
