/*
 * Stand-in for com.google.firebase:firebase-firestore (FirebaseFirestoreException), which no registry serves.
 * The error of a failed read (offline) and the argument of EventListener; the store never fails a listener.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Unlike the real class, this carries no Code: it has only a message constructor and no getCode.
 */
public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
