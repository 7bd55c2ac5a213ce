/*
 * Lazily builds one store per delegate from a Context, using double-checked locking. The volatile
 * cachedStore is read without the lock, and only when it is null is it checked again and created
 * under the lock. The factory receives the application context, and its List result goes to
 * KeystoreCleaner.create along with the scope, the corruption handler and a TaskAction bound to
 * this delegate.
 */
package app.datastore;

import android.content.Context;

import app.actions2.TaskAction;

import banners.BannerSection;

import app.prefs.migration.a0_2;

import fk.b_2;

import functions.SuspendFunction2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreDelegate implements b_2 {
    public volatile a0_2 cachedStore;
    public final SuspendFunction2 corruptionHandler;
    public final CoroutineScope scope;
    public final String fileName;
    public final int mode;
    public final SuspendFunction2 storeFactory;
    public final Object lock;

    public DataStoreDelegate(SuspendFunction2 storeFactory, CoroutineScope scope, String fileName, int mode, SuspendFunction2 corruptionHandler) {
        // A mode of 0 is rejected, since throw null raises a NullPointerException.
        if (mode == 0) {
            throw null;
        }
        this.storeFactory = storeFactory;
        this.scope = scope;
        this.fileName = fileName;
        this.mode = mode;
        this.corruptionHandler = corruptionHandler;
        this.lock = new Object();
    }

    // Creates the store once on first access, guarded by the lock
    @Override
    public final Object getValue(Object thisObj, BannerSection property) {
        Context context = (Context)thisObj;
        context.getClass();
        property.getClass();
        a0_2 dataStore = this.cachedStore;
        if (dataStore == null) {
            a0_2 store;
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have created the store
                // while this one waited.
                if (this.cachedStore == null) {
                    // The application context, not the caller's context, is passed to both the
                    // factory and the TaskAction.
                    Context applicationContext = context.getApplicationContext();
                    SuspendFunction2 storeFactory = this.storeFactory;
                    applicationContext.getClass();
                    this.cachedStore = KeystoreCleaner.create((List)storeFactory.invoke(applicationContext), this.scope, this.corruptionHandler, new TaskAction(13, applicationContext, this));
                }
                store = this.cachedStore;
                store.getClass();
            }
            return store;
        }
        // Fast path: once the store is set, later calls return it without taking the lock.
        return dataStore;
    }
}
