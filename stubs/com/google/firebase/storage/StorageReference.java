/*
 * Stand-in for com.google.firebase:firebase-storage (StorageReference), which no registry serves.
 * A path in the local folder of FirebaseStorage (storage.root). Glide loads it through
 * StorageReferenceLoader.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Of the real methods, only child and listAll exist. There is no getName, getPath, getParent,
 * getDownloadUrl or upload.
 */
public class StorageReference {

    private final transient FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        String childPath = normalize(pathString);
        return new StorageReference(storage, path.isEmpty() ? childPath : childPath.isEmpty() ? path : path + "/" + childPath);
    }

    /** The files directly in this folder, sorted by name (an absent folder gives an empty list). */
    public Task<ListResult> listAll() {
        final TaskCompletionSource<ListResult> source = new TaskCompletionSource<>();
        ListResult result = null;
        Exception failure = null;
        try {
            File[] files = file().listFiles(File::isFile);
            if (files == null) {
                files = new File[0];
            }
            Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
            List<StorageReference> items = new ArrayList<>();
            for (File f : files) {
                items.add(child(f.getName()));
            }
            result = new ListResult(items);
        } catch (RuntimeException e) {
            failure = e;
        }
        final ListResult listed = result;
        final Exception error = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(listed);
            }
        });
        return source.getTask();
    }

    /** The local file (or folder) this reference names. */
    File file() {
        return path.isEmpty() ? storage.root() : new File(storage.root(), path);
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : (path == null ? "" : path).split("/")) {
            if (segment.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: " + path);
            }
            if (!segment.isEmpty() && !segment.equals(".")) {
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(segment);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).storage == storage && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
