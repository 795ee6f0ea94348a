/*
 * Stand-in for com.google.firebase:firebase-storage (FirebaseStorage), which no registry serves.
 * The bucket is a local folder named by the system property storage.root (read at each use), e.g.
 * storage.root=/data/bucket holds siteplan/site01/plan.png as /data/bucket/siteplan/site01/plan.png.
 * One instance per FirebaseApp (null is the default app); all share that folder.
 */
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Only getInstance(FirebaseApp) and getReference(String) exist. The real class also offers
 * getInstance() and getReference() with no arguments.
 */
public class FirebaseStorage {

    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        String name = app == null ? FirebaseApp.DEFAULT_APP_NAME : app.getName();
        synchronized (INSTANCES) {
            FirebaseStorage storage = INSTANCES.get(name);
            if (storage == null) {
                storage = new FirebaseStorage();
                INSTANCES.put(name, storage);
            }
            return storage;
        }
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, StorageReference.normalize(location));
    }

    /** The bucket folder; fails when storage.root is not set. */
    File root() {
        String root = System.getProperty("storage.root");
        if (root == null || root.isEmpty()) {
            throw new IllegalStateException("No storage bucket: set the system property storage.root");
        }
        return new File(root);
    }
}
