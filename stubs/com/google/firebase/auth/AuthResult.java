/*
 * Stand-in for com.google.firebase:firebase-auth (AuthResult), which no registry serves.
 * The code uses it only as the result type of a sign-in Task.
 */
package com.google.firebase.auth;

public interface AuthResult {
}
