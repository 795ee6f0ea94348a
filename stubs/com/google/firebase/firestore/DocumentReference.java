/*
 * Stand-in for com.google.firebase:firebase-firestore (DocumentReference), which no registry serves.
 * A document path in the in-memory store of FirebaseFirestore. The store field is transient so
 * that models holding a reference still print through Gson (GsonResponse.toString).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public class DocumentReference {

    final transient FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.Paths.checkCollection(path + "/" + collectionPath));
    }

    /** Fails, as the real client does for a document it has not cached, while firestore.offline is true. */
    public Task<DocumentSnapshot> get() {
        final DocumentSnapshot snapshot = new DocumentSnapshot(this, firestore.read(path));
        final TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        if (Boolean.getBoolean(FirebaseFirestore.OFFLINE)) {
            FirebaseFirestore.postToMain(() -> source.setException(
                    new FirebaseFirestoreException("Failed to get document because the client is offline.")));
            return source.getTask();
        }
        FirebaseFirestore.postToMain(() -> source.setResult(snapshot));
        return source.getTask();
    }

    /** Replaces the document with the fields of a POJO or a Map (getters are not called). */
    public Task<Void> set(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Map<String, Object> fields = PojoMapper.toDocument(data);
        firestore.write(path, fields);
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseFirestore.postToMain(() -> source.setResult(null));
        return source.getTask();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentReference)) {
            return false;
        }
        DocumentReference other = (DocumentReference) o;
        return firestore == other.firestore && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference{path=" + path + "}";
    }
}
