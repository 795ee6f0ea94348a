/*
 * Holds typed references to the views of the distance_list_att layout, whose root is a
 * MaterialCardView exposed again as cardview, with the distance_1, distance_2 and title text views
 * below it. inflate creates the layout and passes its root to bind. bind casts the root, then
 * resolves the three text views by ID in that order and throws, naming the first one it cannot
 * find.
 */
package com.privilin.preventcrashtower2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.preventcrashtower2.R;
import com.google.android.material.card.MaterialCardView;

public final class DistanceListAttBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final TextView distance1;

    @NonNull
    public final TextView distance2;

    @NonNull
    public final TextView title;

    private DistanceListAttBinding(@NonNull MaterialCardView rootView,
                                   @NonNull MaterialCardView cardview, @NonNull TextView distance1,
                                   @NonNull TextView distance2, @NonNull TextView title) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.distance1 = distance1;
        this.distance2 = distance2;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DistanceListAttBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistanceListAttBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching happens only on request and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.distance_list_att, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistanceListAttBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // cardview is the root view itself, so it is taken by a cast instead of a lookup. A
            // root that is not a MaterialCardView fails here with ClassCastException before any ID
            // is checked.
            MaterialCardView cardview = (MaterialCardView) rootView;

            id = R.id.distance_1;
            TextView distance1 = ViewBindings.findChildViewById(rootView, id);
            if (distance1 == null) {
                break missingId;
            }

            id = R.id.distance_2;
            TextView distance2 = ViewBindings.findChildViewById(rootView, id);
            if (distance2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DistanceListAttBinding((MaterialCardView) rootView, cardview, distance1,
                    distance2, title);
        }
        // id still holds the ID of the failed lookup, and its full resource name is put into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
