/*
 * Wraps the item_towerconfig layout, whose root is a single TextView exposed both through getRoot
 * and as towerName. bind does no child lookups, only a null check and a cast.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.preventcrashtower2.R;

public final class ItemTowerconfigBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView towerName;

    private ItemTowerconfigBinding(@NonNull TextView rootView, @NonNull TextView towerName) {
        this.rootView = rootView;
        this.towerName = towerName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTowerconfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTowerconfigBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_towerconfig, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTowerconfigBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException named rootView, before the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields get the same TextView; a root of any other type throws ClassCastException.
        return new ItemTowerconfigBinding((TextView) rootView, (TextView) rootView);
    }
}
