/*
 * Stand-in for com.google.firebase:firebase-firestore (DocumentSnapshot), which no registry serves.
 * A read of one document of the in-memory store; toObject maps fields onto Java fields by name.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    /** Stored fields (shared, never changed in place), or null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return FirebaseFirestore.Paths.lastSegment(reference.path);
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) PojoMapper.copy(data);
    }

    /** The field as a Long (any stored number is converted), or null when it is missing. */
    public Long getLong(String field) {
        Object value = data == null ? null : PojoMapper.field(data, field);
        if (value == null) {
            return null;
        }
        if (!(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return ((Number) value).longValue();
    }

    /** The document mapped onto a new T by field name, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : PojoMapper.toObject(data, valueType);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.path + ", data=" + data + "}";
    }
}
