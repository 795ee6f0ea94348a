/*
 * Stand-in for com.google.firebase:firebase-storage (ListResult), which no registry serves.
 */
package com.google.firebase.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no getPrefixes or getPageToken, so subfolders of the listed folder never appear.
 */
public class ListResult {

    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    /** The files directly in the listed folder, sorted by name. */
    public List<StorageReference> getItems() {
        return new ArrayList<>(items);
    }
}
