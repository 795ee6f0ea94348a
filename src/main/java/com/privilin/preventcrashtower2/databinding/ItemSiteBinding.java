/*
 * Holds typed references to the item_site layout: a RelativeLayout root with a card view and two
 * text views for the site name and the tower count. inflate builds the layout and passes its root
 * to bind. bind resolves the card, the name and the count by ID in that order and throws on the
 * first one missing.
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

public final class ItemSiteBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final TextView tvSiteName;

    @NonNull
    public final TextView tvTowerCount;


    private ItemSiteBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
                            @NonNull TextView tvSiteName, @NonNull TextView tvTowerCount) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.tvSiteName = tvSiteName;
        this.tvTowerCount = tvTowerCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; when attachToParent is true, it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.item_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If more than one child is missing, the error names the earliest in this order:
            // cardview, tv_site_name, tv_tower_count.
            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.tv_site_name;
            TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            id = R.id.tv_tower_count;
            TextView tvTowerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTowerCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemSiteBinding((RelativeLayout) rootView, cardview, tvSiteName, tvTowerCount);
        }
        // id is the ID that was not found, e.g. tv_tower_count when the first two lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
