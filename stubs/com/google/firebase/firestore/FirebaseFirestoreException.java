/*
 * Stand-in for com.google.firebase:firebase-firestore (FirebaseFirestoreException), which no registry serves.
 * The error argument of EventListener; the in-memory store itself never fails a listener.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
}
