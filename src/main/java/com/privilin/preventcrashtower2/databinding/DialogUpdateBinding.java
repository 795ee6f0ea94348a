/*
 * Holds typed references to the views of the dialog_update layout: a LinearLayout root, the
 * cancel, ment and update text views and the logo image. Both inflate methods end in bind, which
 * can also be called on a view tree inflated elsewhere. bind looks up each child by ID in a fixed
 * order and builds the holder only when all four are found; otherwise it throws.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView ment;

    @NonNull
    public final TextView update;

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull ImageView logo, @NonNull TextView ment, @NonNull TextView update) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.logo = logo;
        this.ment = ment;
        this.update = update;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root.
        // Attaching is left to the step below, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break out of the labeled block leaves it holding the ID of
        // the first child that was not found.
        int id;
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.ment;
            TextView ment = ViewBindings.findChildViewById(rootView, id);
            if (ment == null) {
                break missingId;
            }

            id = R.id.update;
            TextView update = ViewBindings.findChildViewById(rootView, id);
            if (update == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the tree is not a LinearLayout.
            return new DialogUpdateBinding((LinearLayout) rootView, cancel, logo, ment, update);
        }
        // Only reached through a break; the full resource name of the failed ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
