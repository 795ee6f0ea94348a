package com.privilin.app.dialog;

import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

/**
 * Holds the five DialogPlus listeners that AlertDialog reads when building a dialog. Any of them
 * may be null.
 */
public class OnDialogPlusClickListener {
    OnClickListener mOnClickListener;
    OnItemClickListener mitemClickListener;
    OnDismissListener mdismissListener;
    OnCancelListener mcancelListener;
    OnBackPressListener mOnBackListsener;

    public OnDialogPlusClickListener(OnClickListener onClickListener,
                                     OnItemClickListener itemClickListener,
                                     OnDismissListener dismissListener,
                                     OnCancelListener cancelListener) {
        // The four-argument form leaves the back-press listener null.
        OnDialogPlusClickListener( onClickListener, itemClickListener,
                dismissListener, cancelListener, null);
    }
    public OnDialogPlusClickListener(OnClickListener onClickListener,
                                     OnItemClickListener itemClickListener,
                                     OnDismissListener dismissListener,
                                     OnCancelListener cancelListener,
                                     OnBackPressListener backPressListener) {
        OnDialogPlusClickListener( onClickListener, itemClickListener,
                dismissListener, cancelListener, backPressListener);
    }

        /**
         * This is an ordinary void method that shares the class name, not a constructor. Both
         * constructors call it. Calling it again replaces all five listeners at once.
         */
        public void OnDialogPlusClickListener(OnClickListener onClickListener,
                                              OnItemClickListener itemClickListener,
                                              OnDismissListener dismissListener,
                                              OnCancelListener cancelListener,
                                              OnBackPressListener backPressListener){

            mOnClickListener = onClickListener;
            mitemClickListener = itemClickListener;
            mdismissListener = dismissListener;
            mcancelListener = cancelListener;
            mOnBackListsener = backPressListener;
        }

    public OnBackPressListener getBackListener() {
        return mOnBackListsener;
    }

    public OnCancelListener getCancelListener() {
        return mcancelListener;
    }

    public OnClickListener getClickListener() {
        return mOnClickListener;
    }

    public OnDismissListener getDismissListener() {
        return mdismissListener;
    }
    public OnItemClickListener getItemClickListener() {
        return mitemClickListener;
    }
}
