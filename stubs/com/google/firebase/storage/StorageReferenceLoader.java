/*
 * Part of the stand-in for com.google.firebase:firebase-storage, which no registry serves.
 * The Glide loader of a StorageReference: it fetches the bytes of the reference's local file. The
 * app registers it in its own Glide module (com.privilin.preventcrashtower2.StorageGlideModule).
 */
package com.google.firebase.storage;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StorageReferenceLoader implements ModelLoader<StorageReference, InputStream> {

    public static final class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StorageReferenceLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
        File file = model.file();
        // The key changes when the file does, so a replaced image is not served from cache.
        return new LoadData<>(new ObjectKey(file.getAbsolutePath() + "@" + file.lastModified() + "#" + file.length()), new Fetcher(file));
    }

    @Override
    public boolean handles(StorageReference model) {
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final File file;
        private InputStream stream;

        Fetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                stream = new FileInputStream(file);
                callback.onDataReady(stream);
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
