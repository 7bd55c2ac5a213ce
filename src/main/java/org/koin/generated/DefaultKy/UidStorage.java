/*
 * Persists a single uid string in SharedPreferences under the key sid_log_uid. The constructor
 * builds a secure key and keeps either the result or the captured failure, then opens the a_store
 * preferences through SharedPrefsRetry, with this object as the PreferencesProvider. Reads and
 * writes share one lazily created read-write lock, so saves and clears exclude each other and any
 * concurrent load.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import functions.Callback;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import security.SecureKeyBuilder;
import kotlin.LazyKt;

public final class UidStorage implements PreferencesProvider, DependencyB {
    public final Context context;
    public final Object prefsOrError;
    public final SharedPreferences prefs;
    public final Lazy lockLazy;

    public UidStorage(Context context) {
        context.getClass();
        this.context = context;
        Object keyResult;
        try {
            SecureKeyBuilder keyBuilder = new SecureKeyBuilder(context);
            keyBuilder.applyDefaults();
            // Any failure while building the key is stored as a Result failure instead of
            // propagating, so construction continues.
            keyResult = keyBuilder.build();
        } catch (Throwable e) {
            keyResult = ResultKt.createFailure(e);
        }
        this.prefsOrError = keyResult;
        // Every access below tolerates a null prefs by skipping the operation.
        this.prefs = SharedPrefsRetry.getPreferences(this, this.context, "a_store", new SharedPreferencesProvider2(this));
        this.lockLazy = LazyKt.lazy(ReadWriteLockProvider.INSTANCE);
    }

    public final void saveUid(final String str) {
        str.getClass();
        LoggerKt.logDebug("MAU_STORAGE", "saved - ".concat(str), false, 12);
        final ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.lockLazy.getValue();
        final ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // A read lock can't be upgraded to a write lock, so any read holds this thread owns are
        // released first; they are counted only when no write lock is held, because a thread
        // already holding the write lock can take it again.
        int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            SharedPreferences sharedPreferences = this.prefs;
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            SharedPreferences.Editor editorPutString = editor != null ? editor.putString("sid_log_uid", str) : null;
            if (editorPutString != null) {
                // apply writes to disk asynchronously, but the new value is visible at once to
                // later reads of the same preferences.
                editorPutString.apply();
            }
        } finally {
            // The same number of read holds is restored before the write lock is released, leaving
            // the caller's read locking as it was.
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    public final String loadUid() {
        ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock) this.lockLazy.getValue()).readLock();
        readLock.lock();
        String string;
        try {
            SharedPreferences sharedPreferences = this.prefs;
            // Returns null when nothing was stored or prefs is unavailable.
            string = sharedPreferences != null ? sharedPreferences.getString("sid_log_uid", null) : null;
        } finally {
            readLock.unlock();
        }
        LoggerKt.logDebug("MAU_STORAGE", "loaded - " + string, false, 12);
        return string;
    }

    public static final Object getPrefsOrError(UidStorage storage) {
        return storage.prefsOrError;
    }

    @Override // org.koin.generated.DefaultKy.PreferencesProvider
    public final SharedPreferences openPreferences(Context context, String str, int i, Callback callback) {
        // Delegates to SharedPrefsRetry, so opening goes through its retry path.
        return SharedPrefsRetry.createPreferencesWithRetry(this, context, str, i, callback);
    }

    public static final Context getContext(UidStorage storage) {
        return storage.context;
    }

    /**
     * Uses the same lock release and restore steps as saveUid, but removes the key instead of
     * writing it.
     */
    public final void clearUid() {
        LoggerKt.logDebug("MAU_STORAGE", "cleared", false, 12);
        final ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.lockLazy.getValue();
        final ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        final ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            SharedPreferences sharedPreferences = this.prefs;
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            SharedPreferences.Editor editorRemove = editor != null ? editor.remove("sid_log_uid") : null;
            if (editorRemove != null) {
                editorRemove.apply();
            }
        } finally {
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
