/*
 * Lists servers from a Firestore query, one card per document showing its description.
 * FirestoreAdapter supplies the snapshot for each position; each bind converts it to server_model
 * and wires a click that forwards the raw snapshot to the listener.
 */
package com.privilin.preventcrashtower2.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privilin.preventcrashtower2.Interface.OnItemSelectedListener;
import com.privilin.preventcrashtower2.databinding.ItemServerBinding;
import com.privilin.preventcrashtower2.model.server_model;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

public class ServerAdapter extends FirestoreAdapter<ServerAdapter.ViewHolder> {

    private OnItemSelectedListener mListener;

    public ServerAdapter(Query query, OnItemSelectedListener listener) {
        super(query);
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemServerBinding binding = ItemServerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Snapshot and listener are passed on every bind, so a recycled holder's click handler is
        // replaced with one for its new document.
        holder.bind(getSnapshot(position), this.mListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemServerBinding binding;
        FirebaseFirestore mFirestore;

        public ViewHolder(ItemServerBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            this.mFirestore = FirebaseFirestore.getInstance();
        }

        public void bind(final DocumentSnapshot snapshot, final OnItemSelectedListener listener) {

            // Only the description is read from the model; the listener receives the snapshot
            // itself, so it can read other fields or the document id.
            server_model serverModel = snapshot.toObject(server_model.class);
            binding.tvServerName.setText(serverModel.getDescription());

            binding.cardview.setOnClickListener(view -> {
                // With a null listener the card stays clickable but the click has no effect.
                if (null != listener) {
                    listener.onSelected(snapshot);
                }
            });
        }
    }
}
