package crypto;

import android.content.Context;
import android.util.Base64;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;
import prefs.SharedPrefs;

/**
 * The key of the push SDK's encrypted local cache: SHA-256 of the device token (ANDROID_ID) and a
 * random salt kept in the SDK's preferences; the database is opened through SQLCipher with it.
 */
public final class DatabaseKeys {
    private static final String SALT = "cache_key_salt";
    private static final String ENCRYPTED_DB = "local_cache_crypt.db";

    private DatabaseKeys() {
    }

    public static SupportSQLiteOpenHelper.Factory wrapKey(Context context, String token) {
        return new SupportOpenHelperFactory(key(context, token));
    }

    /** Forgets the salt; the encrypted database can't be read without it, so it goes too. */
    public static void removeKey(Context context) {
        SharedPrefs.getInstance(context).preferences.edit().remove(SALT).commit();
        context.deleteDatabase(ENCRYPTED_DB);
    }

    private static byte[] key(Context context, String token) {
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        String salt = prefs.getString(SALT);
        if (salt == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.preferences.edit().putString(SALT, salt).commit();
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(String.valueOf(token).getBytes(StandardCharsets.UTF_8));
            return digest.digest(salt.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
