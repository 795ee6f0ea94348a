/*
 * Stand-in for com.google.firebase:firebase-firestore (CollectionReference), which no registry serves.
 * A collection path in the in-memory store of FirebaseFirestore.
 */
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        return new DocumentReference(firestore, FirebaseFirestore.Paths.checkDocument(collectionPath + "/" + documentPath));
    }
}
