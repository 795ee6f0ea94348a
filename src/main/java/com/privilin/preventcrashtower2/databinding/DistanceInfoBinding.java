/*
 * Holds typed references to the views of the distance_info layout: the LinearLayout root, exposed
 * a second time as distanceColumn, and four distance text views. The inflate methods inflate the
 * layout and hand the root to bind. bind casts the root first, then finds the four text views by
 * ID in order and throws on the first one that is absent.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;

public final class DistanceInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout distanceColumn;

    @NonNull
    public final TextView txtDistance1;

    @NonNull
    public final TextView txtDistance2;

    @NonNull
    public final TextView txtDistance3;

    @NonNull
    public final TextView txtDistance4;

    private DistanceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout distanceColumn,
                                @NonNull TextView txtDistance1, @NonNull TextView txtDistance2,
                                @NonNull TextView txtDistance3, @NonNull TextView txtDistance4) {
        this.rootView = rootView;
        this.distanceColumn = distanceColumn;
        this.txtDistance1 = txtDistance1;
        this.txtDistance2 = txtDistance2;
        this.txtDistance3 = txtDistance3;
        this.txtDistance4 = txtDistance4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DistanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistanceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while attachToRoot is false lets the inflater build layout params for
        // the root without adding it. When attachToParent is true, the parent must be non-null for
        // the addView call.
        View root = inflater.inflate(R.layout.distance_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistanceInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // distanceColumn is the root itself, not a child, so it needs no lookup. This cast
            // runs before any ID check, so a root of the wrong type fails with ClassCastException
            // rather than the missing-ID error.
            LinearLayout distanceColumn = (LinearLayout) rootView;

            id = R.id.txt_distance1;
            TextView txtDistance1 = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance1 == null) {
                break missingId;
            }

            id = R.id.txt_distance2;
            TextView txtDistance2 = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance2 == null) {
                break missingId;
            }

            id = R.id.txt_distance3;
            TextView txtDistance3 = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance3 == null) {
                break missingId;
            }

            id = R.id.txt_distance4;
            TextView txtDistance4 = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance4 == null) {
                break missingId;
            }

            // rootView and distanceColumn end up as the same object.
            return new DistanceInfoBinding((LinearLayout) rootView, distanceColumn, txtDistance1,
                    txtDistance2, txtDistance3, txtDistance4);
        }
        // Reached only through a break, with id holding the ID not found. For example, it names
        // txt_distance3 when the first two lookups succeed and the third returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
