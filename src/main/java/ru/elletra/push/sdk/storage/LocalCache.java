/*
 * Room database kept as one shared instance per process, holding messages, attributes, extra
 * content, icons, message types and subscription statuses. The static block loads native-lib when
 * the class is initialised, before any database is built. getInstance builds the instance lazily
 * through createDatabase. createDatabase chooses the file name and, when asked, an encrypting open
 * helper. resetDatabase closes and replaces the instance and hands a new CacheWrapper to an Rx
 * emitter; createAsync wraps that reset in a Single.
 */
package ru.elletra.push.sdk.storage;

import android.content.Context;
import android.provider.Settings;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import crypto.DatabaseKeys;

import dao.ExtraContentDao;
import dao.IconDao;
import dao.MessageAttributesDao;
import dao.MessageDao;
import dao.MessageTypeDao;
import dao.StatusDao;

import io.reactivex.Single;

import ru.elletra.push.sdk.model.push.MessageType;
import ru.elletra.push.sdk.model.status.SubscriptionStatus;

import io.reactivex.SingleEmitter;

import settings.CacheSettings;

public abstract class LocalCache extends RoomDatabase {

    /**
     * Volatile, so the double-checked read in getInstance sees a fully built database rather than
     * a partly published reference.
     */
    public static volatile LocalCache INSTANCE;

    static {
        System.loadLibrary("native-lib");
    }

    public static LocalCache getInstance(Context context) {
        // The outer check skips locking once the database exists; the inner check under the lock
        // stops two racing threads from each building one.
        if (INSTANCE == null) {
            synchronized (LocalCache.class) {
                if (INSTANCE == null) {
                    // The encryption choice comes from CacheSettings at first use, so changing
                    // that setting later has no effect until resetDatabase runs.
                    INSTANCE = createDatabase(context, CacheSettings.encrypted);
                }
            }
        }

        return INSTANCE;
    }

    public static LocalCache createDatabase(Context context, boolean encrypted) {
        final String name;

        // Separate file names keep encrypted and plain databases from ever opening the same file.
        if (encrypted) {
            name = "local_cache_crypt.db";
        } else {
            name = "local_cache.db";
        }

        // The application context keeps no Activity alive. On a schema version mismatch,
        // destructive migration drops and rebuilds the tables, losing cached data. Main-thread
        // queries are allowed, so blocking DAO calls from the UI thread do not throw.
        RoomDatabase.Builder<LocalCache> builder = Room.databaseBuilder(
                context.getApplicationContext(),
                LocalCache.class,
                name
        )
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        // Fills in the default message types and statuses
                        new Thread(() -> {
                            // Runs after every open, not only on creation, on a separate thread,
                            // so the rows may not exist yet when the first query arrives.
                            LocalCache.getInstance(context).getMessageTypeDao().insert(new MessageType(1));
                            LocalCache.getInstance(context).getMessageTypeDao().insert(new MessageType(2));
                            LocalCache.getInstance(context).getMessageTypeDao().insert(new MessageType(3));
                            LocalCache.getInstance(context).getStatusDao().insert(new SubscriptionStatus(0));
                            LocalCache.getInstance(context).getStatusDao().insert(new SubscriptionStatus(1));
                            LocalCache.getInstance(context).getStatusDao().insert(new SubscriptionStatus(2));
                        }).start();
                    }
                });

        if (encrypted) {
            // The device's ANDROID_ID and the context go to DatabaseKeys.wrapKey, and the factory
            // it returns becomes the SQLite open helper.
            String token = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            builder.openHelperFactory(DatabaseKeys.wrapKey(context, token));
        }

        return builder.build();
    }

    public static void resetDatabase(boolean encrypted, Context context, SingleEmitter<CacheWrapper> emitter) {
        try {
            if (encrypted) {
                // The key is removed before the old instance is closed and replaced.
                DatabaseKeys.removeKey(context);
            }

            // Takes the same lock that getInstance uses to create the instance, so two resets
            // cannot both build a database at once.
            synchronized (LocalCache.class) {
                if (INSTANCE != null && INSTANCE.isOpen()) {
                    INSTANCE.close();
                }

                // The new database's encryption follows CacheSettings.encrypted, not the encrypted
                // argument, which only decides whether the key is removed.
                INSTANCE = createDatabase(context, CacheSettings.encrypted);
            }
            CacheWrapper cacheWrapper = new CacheWrapper(context);

            emitter.onSuccess(cacheWrapper);
        }   catch (Exception e) {
            emitter.onError(e);
        }
    }

    public static Single<CacheWrapper> createAsync(Context context, boolean encrypted) {
        // Nothing happens until subscription; the reset then runs on the subscribing thread unless
        // a scheduler is applied.
        return Single.create(emitter -> resetDatabase(encrypted, context, emitter));
    }

    public abstract MessageTypeDao getMessageTypeDao();
    public abstract MessageAttributesDao getAttributesDao();
    public abstract ExtraContentDao getExtraContentDao();
    public abstract IconDao getIconDao();
    public abstract MessageDao getMessageDao();
    public abstract StatusDao getStatusDao();

}
