/*
 * Lists towers from a Firestore query, one card per document labelled with its id and tower type,
 * plus a modify button shown only to admins. FirestoreAdapter supplies the snapshot for each
 * position; bind turns it into a TowerInfo carrying the document id, and the two click targets
 * feed the listener: onChanged with that TowerInfo, onSelected with the raw snapshot.
 */
package com.privilin.preventcrashtower2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.preventcrashtower2.Interface.OnItemSelectedListener;
import com.privilin.preventcrashtower2.R;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.ItemTowerBinding;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerType;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class TowerAdapter extends FirestoreAdapter<TowerAdapter.ViewHolder> {

    private OnItemSelectedListener mListener;

    public TowerAdapter(Query query, OnItemSelectedListener listener) {
        super(query);
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTowerBinding binding = ItemTowerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TowerAdapter.ViewHolder holder, int position) {
        holder.bind(getSnapshot(position), this.mListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemTowerBinding binding;
        FirebaseFirestore mFirestore;
        int visibility;
        Context mContext;

        public ViewHolder(ItemTowerBinding itemView) {
            super(itemView.getRoot());

            // Admin status is read once per holder from the application's user model, so a change
            // to it only shows on holders created afterwards; getUserModel must return a user by
            // the time rows are inflated.
            visibility = SPCApplication.getSpcAppInstance().getUserModel().isIsadmin() ? View.VISIBLE : View.GONE;
            this.binding = itemView;
            this.mFirestore = FirebaseFirestore.getInstance();
            this.mContext = this.itemView.getContext();

            binding.modify.setVisibility(visibility);
        }

        public void bind(final DocumentSnapshot snapshot, final OnItemSelectedListener listener) {

            TowerInfo towerInfo = snapshot.toObject(TowerInfo.class);
            // The id is set before the label and the modify click use it; tower_format gets the id
            // and the description of the TowerType looked up from the stored type value.
            towerInfo.setId(snapshot.getId());

            binding.tvTowerName.setText(mContext.getString(R.string.tower_format, towerInfo.getId(), TowerType.valueOfDescription(towerInfo.getTowerType()).getTypeDes()));

            // The lambda captures this bind's towerInfo, so a rebound holder reports the tower it
            // currently shows.
            binding.modify.setOnClickListener(view -> {
                if(null != listener)
                    listener.onChanged(towerInfo);
            });

            binding.cardview.setOnClickListener(view -> {
                if (null != listener) {
                    listener.onSelected(snapshot);
                }
            });
        }
    }

    /**
     * Paired callbacks: a change passes the TowerInfo, a selection passes the snapshot.
     */
    public interface OnServerSelectedListener {
        void onServerChange(TowerInfo towerInfo);
        void onServerSelected(DocumentSnapshot snapshot);
    }
}
