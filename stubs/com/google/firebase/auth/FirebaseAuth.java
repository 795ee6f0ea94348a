/*
 * Stand-in for com.google.firebase:firebase-auth (FirebaseAuth), which no registry serves.
 * Plain email/password sign-in against the accounts of the default Firestore seed file (system
 * property firestore.seed, see the FirebaseFirestore stand-in):
 *   {"accounts": [{"email": "a@b.c", "password": "pw", "uid": "u1"}], "documents": {...}}
 * The seed is read at each sign-in. Nothing is kept across process restarts.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private volatile String uid;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Succeeds for an account of the seed with this email and password; fails with a FirebaseException otherwise. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String found = null;
        Exception failure = null;
        try {
            found = findAccount(email, password);
            if (found == null) {
                failure = new FirebaseException("The email address or password is invalid: " + email);
            }
        } catch (IOException | RuntimeException e) {
            failure = new FirebaseException("Sign-in failed: " + e.getMessage(), e);
        }
        final String signedIn = found;
        final Exception error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                uid = signedIn;
                source.setResult(new AuthResult() {
                });
            }
        });
        return source.getTask();
    }

    /** The uid of the signed-in account, or null before a sign-in succeeded. */
    public String getUid() {
        return uid;
    }

    private static String findAccount(String email, String password) throws IOException {
        String seed = System.getProperty("firestore.seed");
        if (email == null || email.isEmpty() || password == null || password.isEmpty() || seed == null || seed.isEmpty()) {
            return null;
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonArray accounts = root.getAsJsonArray("accounts");
        if (accounts == null) {
            return null;
        }
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.has("email") && account.has("password") && account.has("uid")
                    && email.equalsIgnoreCase(account.get("email").getAsString())
                    && password.equals(account.get("password").getAsString())) {
                return account.get("uid").getAsString();
            }
        }
        return null;
    }
}
