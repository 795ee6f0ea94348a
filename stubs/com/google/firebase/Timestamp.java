/*
 * Stand-in for com.google.firebase.Timestamp (shipped with com.google.firebase:firebase-firestore in
 * this generation, absent from firebase-common 20.3.3), which no registry serves. The code uses it
 * only as a field type (model/DeviceModel), so it is a type only.
 */
package com.google.firebase;

public final class Timestamp {
}
