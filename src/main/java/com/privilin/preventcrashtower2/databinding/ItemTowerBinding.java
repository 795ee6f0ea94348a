/*
 * Holds typed references to the item_tower layout: a RelativeLayout root with a card view, a
 * modify text view and a tower name text view. Both inflate methods end in bind. bind looks up
 * cardview, modify and tv_tower_name in turn and throws with the resource name of the first one it
 * cannot find.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class ItemTowerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final TextView modify;

    @NonNull
    public final TextView tvTowerName;

    private ItemTowerBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
                             @NonNull TextView modify, @NonNull TextView tvTowerName) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.modify = modify;
        this.tvTowerName = tvTowerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Passing the parent here only shapes the root's layout params; the addView call below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTowerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order of these lookups fixes which ID a failure reports when several children
            // are missing.
            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.modify;
            TextView modify = ViewBindings.findChildViewById(rootView, id);
            if (modify == null) {
                break missingId;
            }

            id = R.id.tv_tower_name;
            TextView tvTowerName = ViewBindings.findChildViewById(rootView, id);
            if (tvTowerName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemTowerBinding((RelativeLayout) rootView, cardview, modify, tvTowerName);
        }
        // Only reached through a break; for example, if modify is absent, the message names modify
        // and tv_tower_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
