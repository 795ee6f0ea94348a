/*
 * Wraps the fragment_tower_system layout, whose FrameLayout root is the only view it exposes. No
 * child lookups take place, so bind only checks for null and casts.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privilin.preventcrashtower2.R;

public final class FragmentTowerSystemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentTowerSystemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTowerSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTowerSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent must be non-null, since addView below does the
        // attaching rather than the inflater.
        View root = inflater.inflate(R.layout.fragment_tower_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTowerSystemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentTowerSystemBinding((FrameLayout) rootView);
    }
}
