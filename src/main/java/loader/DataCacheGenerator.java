/*
 * Tries to serve a load from the disk cache by walking a list of source keys and starting a fetch
 * on the first cached file that one of its model loaders can handle. startNext advances
 * sourceIndex through sourceKeys and asks the helper's disk cache for a file under an e_2 key
 * built from the key and helper.n. For a file it finds, it tries that file's loaders one by one
 * through modelLoaderIndex. The fetch is started with this object as its callback, and its result
 * comes back through o or c. Those methods forward it to the FetcherCallback with the
 * DATA_DISK_CACHE source; cancel stops the latest fetch.
 */
package loader;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements DataFetcherGenerator, com.bumptech.glide.load.data.c_2 {
    public final FetcherCallback callback;
    public final h_2 helper;
    public final List sourceKeys;
    public int modelLoaderIndex;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceIndex = -1;
    public List modelLoaders;
    public volatile v7.q currentLoadData;
    public p7.f_2 currentKey;
    public File cacheFile;

    public DataCacheGenerator(List sourceKeys, h_2 decodeHelper, FetcherCallback fetcherCallback) {
        this.sourceKeys = sourceKeys;
        this.helper = decodeHelper;
        this.callback = fetcherCallback;
    }

    @Override // loader.DataFetcherGenerator
    public final boolean startNext() {
        while (true) {
            boolean started = false;
            while (true) {
                List loaders = this.modelLoaders;
                // When no loaders are pending, either because none were loaded yet or all were
                // tried, move to the next key. A key whose file lookup gives null leaves
                // modelLoaders as it was, so the loop moves on to the key after it.
                if (loaders == null || this.modelLoaderIndex >= loaders.size()) {
                    this.sourceIndex++;
                    List keys = this.sourceKeys;
                    if (this.sourceIndex >= keys.size()) {
                        return false;
                    }
                    p7.f_2 sourceId = (p7.f_2) keys.get(this.sourceIndex);
                    h_2 decodeHelper = this.helper;
                    e_2 originalKey = new e_2(sourceId, decodeHelper.n);
                    File file = decodeHelper.h.a().b(originalKey);
                    this.cacheFile = file;
                    if (file != null) {
                        this.currentKey = sourceId;
                        this.modelLoaders = this.helper.c.a().f(this.cacheFile);
                        this.modelLoaderIndex = 0;
                    }
                } else {
                    // Cleared first so cancel never reaches a fetcher from an earlier attempt.
                    this.currentLoadData = null;
                    // Each loader index is consumed before its load data is checked, so a later
                    // call resumes after it. A loader counts only when it gives load data and
                    // helper.c accepts its data class. The call returns true once a fetch starts
                    // and false if this file's loaders run out first.
                    while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                        List currentLoaders = this.modelLoaders;
                        int index = this.modelLoaderIndex;
                        this.modelLoaderIndex = index + 1;
                        v7.r_2 modelLoader = (v7.r_2) currentLoaders.get(index);
                        File file = this.cacheFile;
                        h_2 decodeHelper = this.helper;
                        this.currentLoadData = modelLoader.b(file, decodeHelper.e, decodeHelper.f, decodeHelper.i);
                        if (this.currentLoadData != null && this.helper.c(this.currentLoadData.c.a()) != null) {
                            this.currentLoadData.c.e(this.helper.o, this);
                            started = true;
                        }
                    }
                    return started;
                }
            }
        }
    }

    @Override // com.bumptech.glide.load.data.c_2
    public final void o(Object data) {
        // currentKey is passed as both the source key and the attempted key.
        this.callback.onDataFetcherReady(this.currentKey, data, this.currentLoadData.c, p7.a_2.DATA_DISK_CACHE, this.currentKey);
    }

    @Override // com.bumptech.glide.load.data.c_2
    public final void c(Exception e) {
        this.callback.onDataFetcherFailed(this.currentKey, e, this.currentLoadData.c, p7.a_2.DATA_DISK_CACHE);
    }

    @Override // loader.DataFetcherGenerator
    public final void cancel() {
        // Read once into a local because the field is volatile and may change between the check
        // and the call.
        v7.q current = this.currentLoadData;
        if (current != null) {
            current.c.cancel();
        }
    }
}
