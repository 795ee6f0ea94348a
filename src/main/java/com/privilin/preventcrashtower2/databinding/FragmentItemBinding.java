/*
 * Wraps the fragment_item layout, whose only bound view is its RelativeLayout root, exposed both
 * through getRoot and as itemroot.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.preventcrashtower2.R;

public final class FragmentItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemroot;

    private FragmentItemBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout itemroot) {
        this.rootView = rootView;
        this.itemroot = itemroot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the addView step below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException named rootView, before either cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both arguments are the same object; the cast throws ClassCastException if the root is
        // not a RelativeLayout.
        return new FragmentItemBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}
