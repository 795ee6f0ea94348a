/*
 * Stand-in for com.google.firebase.Timestamp (shipped with com.google.firebase:firebase-firestore in
 * this generation, absent from firebase-common 20.3.3), which no registry serves. The code uses it
 * only as a field type (model/DeviceModel); the stand-in Firestore stores it as a plain value.
 */
package com.google.firebase;

public final class Timestamp {

    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && ((Timestamp) o).seconds == seconds && ((Timestamp) o).nanoseconds == nanoseconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
