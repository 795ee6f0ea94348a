/*
 * Shows sites from a Firestore query as cards with a name and a tower count, and narrows them with
 * a text filter. FirestoreAdapter holds the shown snapshots; setListData copies them into two
 * lists, and the Filter from getFilter searches unFilteredList on a worker thread and hands
 * matches back through setSnapshots on the UI thread. The card shows the group name when one is
 * set, yet the filter matches the site name only, so a card can match on a name it does not
 * display.
 */
package com.privilin.preventcrashtower2.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.preventcrashtower2.Interface.OnItemSelectedListener;
import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.ItemSiteBinding;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.siteGroup;
import com.privilin.preventcrashtower2.util.CalculatePixel;
import com.privilin.preventcrashtower2.view.TextType;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

/**
 * Site list from a Firestore query with a text filter. unFilteredList is what the filter searches,
 * and filteredList is the last result.
 */
public class SiteAdapter extends FirestoreAdapter<SiteAdapter.ViewHolder> implements Filterable {

    private OnItemSelectedListener mListener;

    /**
     * volatile because performFiltering writes filteredList on the filter's worker thread while
     * publishResults reads and writes it on the UI thread; both start empty, so filtering before
     * setListData finds nothing.
     */
    volatile ArrayList<DocumentSnapshot> filteredList, unFilteredList;

    public SiteAdapter(Query query, OnItemSelectedListener listener) {
        super(query);
        this.mListener = listener;
        this.filteredList = new ArrayList<>();
        this.unFilteredList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSiteBinding binding = ItemSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getSnapshot(position), this.mListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSiteBinding binding;
        FirebaseFirestore mFirestore;

        public ViewHolder(ItemSiteBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.mFirestore = FirebaseFirestore.getInstance();

            // The cast needs cardview's parent in the item layout to be a RelativeLayout; the
            // height comes from CalculatePixel.getCalculate1080 applied to 250.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.cardview.getLayoutParams();
            lp.height = CalculatePixel.getCalculate1080(250.0F);
            binding.cardview.setLayoutParams(lp);

            // Both text views share one size, set in raw pixels so the computed value is used
            // without any further scaling.
            float textSize = CalculatePixel.getCalculate1080(TextType.MEDIUM);
            binding.tvSiteName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.tvTowerCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        public void bind(final DocumentSnapshot snapshot, final OnItemSelectedListener listener) {

            SiteModel siteModel = snapshot.toObject(SiteModel.class);
            siteModel.setId(snapshot.getId());

            siteGroup sitegroup = siteModel.getMyGroup();
            // A group with an empty name counts as no group, and the site name is shown instead.
            if(null != sitegroup && !TextUtils.isEmpty(sitegroup.getGroupname()))
                binding.tvSiteName.setText(sitegroup.getGroupname());
            else
                binding.tvSiteName.setText(siteModel.getSiteName());

            // The count is formatted into the total_tower_count string through the application
            // instance rather than a view Context.
            binding.tvTowerCount.setText(SPCApplication.getSpcAppInstance().getString(R.string.total_tower_count, siteModel.getTowerCnt()));

            binding.cardview.setOnClickListener(view -> {
                if (null != listener) {
                    listener.onSelected(snapshot);
                }
            });
        }
    }

    /**
     * Copies the adapter's current items into both lists. Call it after the query results arrive,
     * because the filter only searches what was copied here. New lists replace the old ones, so a
     * filter pass on its worker thread goes on over the list it started with.
     */
    public void setListData() {
        // getAllItems is copied twice to give two separate lists, so changing one never changes
        // the other.
        this.filteredList = new ArrayList<>(getAllItems());
        this.unFilteredList = new ArrayList<>(getAllItems());
    }

    @Override
    public Filter getFilter() {
        // A new Filter on each call; its two methods reach the adapter's lists through the
        // enclosing instance.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // An empty query brings back the full unfiltered list, as a copy of its own.
                if (charString.isEmpty()) {
                    filteredList = new ArrayList<>(unFilteredList);
                } else {
                    ArrayList<DocumentSnapshot> tempFilteredList = new ArrayList<>();
                    for (DocumentSnapshot item : unFilteredList) {

                        // case-insensitive match on the site name

                        SiteModel siteModel = item.toObject(SiteModel.class);
                        String sitename = siteModel.getSiteName();
                        if (sitename.toLowerCase().contains(charString.toLowerCase())) {
                            tempFilteredList.add(item);
                        }
                    }

                    // The finished list replaces filteredList instead of being filled in place, so
                    // a list already handed to publishResults is never changed afterwards.
                    filteredList = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering; the values are the list built
                // there.
                filteredList = (ArrayList<DocumentSnapshot>) filterResults.values;

                // Only a non-empty result replaces the snapshots; with no match the adapter keeps
                // the ones it had, and notifyDataSetChanged redraws them.
                if(filteredList.size() > 0) {
                    setSnapshots(filteredList);
                }
                notifyDataSetChanged();
            }
        };
    }
}
