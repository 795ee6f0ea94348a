/*
 * Registers a model loader so that Glide can load from a StorageReference, reading its bytes as an
 * InputStream; no other Glide option changes.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageReferenceLoader;

import java.io.InputStream;

/**
 * Lets Glide load a Storage reference, as TowerSystemFragment does with the site plan. Named in the
 * manifest: with no generated AppGlideModule (no annotation processing), Glide reads its modules
 * from there.
 */
@SuppressWarnings("deprecation")
public final class StorageGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append places this factory after any loaders already registered for the same types,
        // adding support without replacing an existing handler.
        registry.append(StorageReference.class, InputStream.class, new StorageReferenceLoader.Factory());
    }
}
