/*
 * Stand-in for com.google.firebase:firebase-firestore (ListenerRegistration), which no registry serves.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener; no event is delivered after this returns. */
    void remove();
}
