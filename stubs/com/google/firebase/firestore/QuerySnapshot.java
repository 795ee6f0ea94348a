/*
 * Stand-in for com.google.firebase:firebase-firestore (QuerySnapshot), which no registry serves.
 * The result of a Query over the in-memory store.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real class, this is not Iterable and has no metadata, document changes or toObjects.
 */
public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    /** A fresh list on each call. */
    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }
}
