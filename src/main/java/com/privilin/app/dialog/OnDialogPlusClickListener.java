/*
 * Bundles the five DialogPlus callbacks that AlertDialog passes to its builder through the
 * getters; any of them may be null.
 */
package com.privilin.app.dialog;

import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

public class OnDialogPlusClickListener {
    /**
     * Package-private, so classes in this package can read the listeners directly as well as
     * through the getters.
     */
    OnClickListener mOnClickListener;
    OnItemClickListener mItemClickListener;
    OnDismissListener mDismissListener;
    OnCancelListener mCancelListener;
    OnBackPressListener mOnBackListener;

    /**
     * Leaves the back-press listener null, so this bundle supplies no back-press callback.
     */
    public OnDialogPlusClickListener(OnClickListener onClickListener,
                                     OnItemClickListener itemClickListener,
                                     OnDismissListener dismissListener,
                                     OnCancelListener cancelListener) {
        setListeners( onClickListener, itemClickListener,
                dismissListener, cancelListener, null);
    }
    /**
     * Same as the four-argument form, but also sets a back-press listener.
     */
    public OnDialogPlusClickListener(OnClickListener onClickListener,
                                     OnItemClickListener itemClickListener,
                                     OnDismissListener dismissListener,
                                     OnCancelListener cancelListener,
                                     OnBackPressListener backPressListener) {
        setListeners( onClickListener, itemClickListener,
                dismissListener, cancelListener, backPressListener);
    }

        /**
         * Both constructors call it. Calling it again replaces all five listeners at once.
         */
        public void setListeners(OnClickListener onClickListener,
                                 OnItemClickListener itemClickListener,
                                 OnDismissListener dismissListener,
                                 OnCancelListener cancelListener,
                                 OnBackPressListener backPressListener){

            mOnClickListener = onClickListener;
            mItemClickListener = itemClickListener;
            mDismissListener = dismissListener;
            mCancelListener = cancelListener;
            mOnBackListener = backPressListener;
        }

    /**
     * Each getter returns what setListeners last stored, possibly null; AlertDialog.createDialog
     * reads all five.
     */
    public OnBackPressListener getBackListener() {
        return mOnBackListener;
    }

    public OnCancelListener getCancelListener() {
        return mCancelListener;
    }

    /**
     * ShowDialog's default bundle sets only this listener, to dismiss the dialog on click.
     */
    public OnClickListener getClickListener() {
        return mOnClickListener;
    }

    public OnDismissListener getDismissListener() {
        return mDismissListener;
    }
    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
}
