/*
 * Loads data from the helper's list of load data, optionally routing it through the disk cache.
 * startNext walks helper.b() with loadIndex and starts the first entry whose data source passes
 * helper.p.a or whose data class gets a non-null helper.c. It passes a k4.a_2 wrapper as that
 * fetch's callback. When pendingData is set, startNext first runs cacheData, which writes the data
 * to the disk cache under an e_2 key. On success it installs a DataCacheGenerator that reads the
 * data back. That generator reports to this object, which relays the result to the i_2 callback
 * tagged with the load data's own data source.
 */
package loader;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataFetcherGenerator, FetcherCallback {
    public final h_2 decodeHelper;
    public final i_2 callback;

    public volatile int loadIndex;
    public volatile v7.q loadData;
    public volatile Object pendingData;
    public volatile DataCacheGenerator dataCacheGenerator;
    public volatile e_2 sourceCacheKey;

    public SourceGenerator(h_2 decodeHelper, i_2 callback) {
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }

    @Override // loader.DataFetcherGenerator
    public final boolean startNext() {
        // pendingData is cleared before caching, so the same data is never cached twice. A false
        // result from cacheData means the data already went to the callback, so the call reports
        // true without starting anything else.
        if (this.pendingData != null) {
            Object data = this.pendingData;
            this.pendingData = null;
            try {
                // Makes the IOException catch below legal for the compiler.
                if (false) {
                    throw (IOException) null;
                }
                if (!cacheData(data)) {
                    return true;
                }
            } catch (IOException e) {
                // Ignored; loading goes on with the next source.
            }
        }
        // An installed DataCacheGenerator gets the first chance. Only when it is absent or starts
        // nothing is it dropped and the next source entry tried. loadIndex never goes back, so
        // each entry is tried at most once.
        if (this.dataCacheGenerator == null || !this.dataCacheGenerator.startNext()) {
            this.dataCacheGenerator = null;
            this.loadData = null;
            boolean started = false;
            while (!started && this.loadIndex < this.decodeHelper.b().size()) {
                this.loadData = (v7.q) this.decodeHelper.b().get(this.loadIndex++);
                if (this.loadData != null && (this.decodeHelper.p.a(this.loadData.c.d()) || this.decodeHelper.c(this.loadData.c.a()) != null)) {
                    v7.q toStart = this.loadData;
                    this.loadData.c.e(this.decodeHelper.o, new k4.a_2(29, this, toStart, false));
                    started = true;
                }
            }
            return started;
        }
        return true;
    }

    @Override // loader.FetcherCallback
    public final void onDataFetcherReady(p7.f_2 sourceKey, Object data, com.bumptech.glide.load.data.d_2 fetcher, p7.a_2 dataSource, p7.f_2 attemptedKey) {
        // The data source sent on is that of the current load data, not the DATA_DISK_CACHE value
        // that DataCacheGenerator passes in. sourceKey also fills the attempted-key slot.
        this.callback.onDataFetcherReady(sourceKey, data, fetcher, this.loadData.c.d(), sourceKey);
    }

    @Override // loader.FetcherCallback
    public final void onDataFetcherFailed(p7.f_2 sourceKey, Exception exception, com.bumptech.glide.load.data.d_2 fetcher, p7.a_2 dataSource) {
        this.callback.onDataFetcherFailed(sourceKey, exception, fetcher, this.loadData.c.d());
    }

    @Override // loader.DataFetcherGenerator
    public final void cancel() {
        v7.q current = this.loadData;
        if (current != null) {
            current.c.cancel();
        }
    }

    /**
     * Rewinds the data and encodes it with the helper's encoder through a jn.t_2 writer. It stores
     * the result in the disk cache under a key made from loadData.a and helper.n, then checks the
     * write by looking the key up. It returns true after installing a DataCacheGenerator, and
     * false after passing the data straight to the callback.
     */
    public final boolean cacheData(Object dataToCache) {
        int logTimeValue = k8.h_2.a;
        SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSourceData = false;
        try {
            com.bumptech.glide.load.data.f_2 rewinder = this.decodeHelper.c.a().g(dataToCache);
            Object data = rewinder.d();
            p7.c_2 encoder = this.decodeHelper.d(data);
            jn.t_2 writer = new jn.t_2(encoder, data, this.decodeHelper.i);
            h_2 helper = this.decodeHelper;
            e_2 newOriginalKey = new e_2(this.loadData.a, helper.n);
            t7.a_2 diskCache = helper.h.a();
            diskCache.c(newOriginalKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                newOriginalKey.toString();
                dataToCache.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            if (diskCache.b(newOriginalKey) == null) {
                // Writing to the disk cache failed, so the source data is handed over directly.
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.sourceCacheKey);
                    dataToCache.toString();
                }
                isLoadingFromSourceData = true;
                v7.q current = this.loadData;
                // The data is taken from the rewinder again for the handoff.
                this.callback.onDataFetcherReady(current.a, rewinder.d(), current.c, current.c.d(), current.a);
                return false;
            }
            this.sourceCacheKey = newOriginalKey;
            this.dataCacheGenerator = new DataCacheGenerator(Collections.singletonList(this.loadData.a), this.decodeHelper, this);
        } catch (Throwable t) {
            // The fetcher's b() runs after a successful cache write or after a failure before
            // handoff. It never runs once the data has gone to the callback.
            if (!isLoadingFromSourceData) {
                this.loadData.c.b();
            }
            throw t;
        }
        this.loadData.c.b();
        return true;
    }
}
