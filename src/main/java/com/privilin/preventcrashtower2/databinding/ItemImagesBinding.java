/*
 * Holds typed references to the item_images layout: the ConstraintLayout root, also exposed as
 * root, an image view and the nolink and towerid text views. Both inflate methods end in bind.
 * bind finds image, then nolink, then towerid by ID, and throws on the first one missing.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class ItemImagesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nolink;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView towerid;

    private ItemImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                              @NonNull TextView nolink, @NonNull ConstraintLayout root, @NonNull TextView towerid) {
        this.rootView = rootView;
        this.image = image;
        this.nolink = nolink;
        this.root = root;
        this.towerid = towerid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only provides layout params; attaching is done below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.nolink;
            TextView nolink = ViewBindings.findChildViewById(rootView, id);
            if (nolink == null) {
                break missingId;
            }

            // root is the tree's root itself, taken by a cast rather than a lookup. Because this
            // cast runs after image and nolink are found, a missing image or nolink is reported
            // first. A wrong root type with both present throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.towerid;
            TextView towerid = ViewBindings.findChildViewById(rootView, id);
            if (towerid == null) {
                break missingId;
            }

            // rootView and root are the same object.
            return new ItemImagesBinding((ConstraintLayout) rootView, image, nolink, root, towerid);
        }
        // id holds whichever lookup failed, for example towerid when image and nolink were both
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
