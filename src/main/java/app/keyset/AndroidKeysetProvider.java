/*
 * Supplies keyset holders backed by the KeysetStore carried in a ComponentBundle. The constructor
 * pulls the context, keysetName and prefFileName from the bundle, rejects a null keysetName, opens
 * a shared-preferences editor and keeps the bundle's store. getKeysetHandle then reads the store's
 * encrypted keyset through its reader and wraps it with Holder.fromKeyset.
 */
package app.keyset;

import android.content.Context;
import android.preference.PreferenceManager;

import app.proto.keyvalue.EncryptedKeyset;
import app.proto.keyvalue.KeysetReader;

import app.search.Holder;

import app.keyset.store.KeysetStore;

import feedback.ui.ComponentAdapter;

import app.bundle.ComponentBundle;

public final class AndroidKeysetProvider {
    public static final Object LOCK = new Object();
    public final KeysetStore keysetStore;

    public AndroidKeysetProvider(ComponentBundle bundle) {
        Context context = (Context) bundle.context;
        String keysetName = (String) bundle.keysetName;
        String prefFileName = (String) bundle.prefFileName;
        if (keysetName == null) {
            ComponentAdapter.throwIllegalArgument("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // A null prefFileName selects the app's default shared preferences; otherwise the named
        // file is opened with mode 0, the private mode.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.keysetStore = (KeysetStore) bundle.keysetStore;
    }

    public synchronized Holder getKeysetHandle() {
        KeysetStore s;
        s = this.keysetStore;
        Holder holder;
        // Locking the store inside the provider's own monitor also serializes this read with any
        // other code that synchronizes on the same store.
        synchronized (s) {
            holder = Holder.fromKeyset((EncryptedKeyset) ((KeysetReader) s.reader).read());
        }
        return holder;
    }
}
