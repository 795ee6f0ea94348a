/*
 * Keeps a list of DocumentSnapshots for a subclass to render. startListening registers this
 * adapter as the query's snapshot listener, each onEvent swaps in the new documents and refreshes
 * the view, and stopListening removes the listener and empties the rows. Subclasses read rows
 * through getSnapshot, may show a filtered list with setSnapshots, and can hook onDataChanged.
 */
package com.privilin.preventcrashtower2.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over the documents of a Firestore query. The rows follow the query only
 * between startListening and stopListening. Every snapshot replaces the rows and then calls
 * onDataChanged.
 */
public abstract class FirestoreAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
        implements EventListener<QuerySnapshot> {

    private static final String TAG = "FirestoreAdapter";

    private Query mQuery;
    /**
     * Non-null only while listening; this is what keeps startListening from registering twice.
     */
    private ListenerRegistration mRegistration;

    private ArrayList<DocumentSnapshot> mSnapshots = new ArrayList<>();

    public FirestoreAdapter(Query query) {
        mQuery = query;
    }

    @Override
    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
        // A failed listen keeps the rows it had.
        if (e != null) {
            Log.w(TAG, "onEvent:error", e);
        } else if (documentSnapshots != null) {
            // The documents are copied into a new list, so the adapter never shares its row list
            // with the snapshot.
            mSnapshots = new ArrayList<>(documentSnapshots.getDocuments());
            notifyDataSetChanged();
        }

        // Runs after errors too, so a subclass can update its empty or error views on every event.
        onDataChanged();
    }

    public void startListening() {
        // A null query never registers, and a second call while already listening does nothing.
        if (mQuery != null && mRegistration == null) {
            mRegistration = mQuery.addSnapshotListener(this);
        }
    }

    public void stopListening() {
        if (mRegistration != null) {
            mRegistration.remove();
            mRegistration = null;
        }

        // Rows are cleared even when nothing was registered, so the list is always empty after a
        // stop.
        mSnapshots.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mSnapshots.size();
    }

    protected DocumentSnapshot getSnapshot(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
        return mSnapshots.get(index);
    }

    /**
     * The rows shown now, in order.
     */
    public List<DocumentSnapshot> getAllItems() {
        // Returns the adapter's own list; the next snapshot swaps it out rather than changing it,
        // while stopListening clears it in place.
        return mSnapshots;
    }

    /**
     * Shows the given documents (a filter result) until the next snapshot. The list is copied,
     * so the caller may keep changing its own.
     */
    protected void setSnapshots(List<DocumentSnapshot> snapshots) {
        // Does not notify the RecyclerView, so the caller must call notifyDataSetChanged
        // afterwards.
        mSnapshots = new ArrayList<>(snapshots);
    }

    /**
     * Called after every snapshot event, when the rows may have changed.
     */
    protected void onDataChanged() {
    }
}
