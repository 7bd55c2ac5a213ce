/*
 * Supplies a device identifier that is computed once and then persisted. The constructor loads any
 * stored id. getDeviceId treats an empty id as not yet computed; it then hashes the Android ID,
 * saves the result through the store and caches it. Later calls return the cached string without
 * hashing again.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.TextUtils2;

public final class DeviceIdProvider implements DeviceIdSource {
    public final Context context;
    public String cachedId;
    public final DeviceIdStoreBase storage;

    public DeviceIdProvider(Context context, DeviceIdStore storage) {
        this.context = context;
        this.storage = storage;

        // An empty string from the store means no id has been saved yet.
        this.cachedId = storage.loadDeviceId(context);
    }

    public final String getDeviceId() {
        // Double-checked so the hash is computed and stored only once.
        if (this.cachedId.length() == 0) {
            synchronized (this) {
                if (this.cachedId.length() == 0) {
                    this.cachedId = this.computeAndroidIdHash();
                    ((DeviceIdStore) this.storage).saveDeviceId(this.context, this.cachedId);
                }
            }
        }
        return this.cachedId;
    }

    public final String computeAndroidIdHash() {
        try {
            android.content.ContentResolver resolver = context.getContentResolver();
            String androidId = Settings.System.getString(resolver, "android_id");

            // SHA-256 yields 32 bytes, which the loop below renders as 64 lowercase hex
            // characters.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = androidId.getBytes(StandardCharsets.UTF_8);

            bytes = digest.digest(bytes);
            StringBuilder builder = new StringBuilder();

            for (byte b : bytes) {
                // Each byte becomes two hex digits; for example, byte -1 formats as "ff".
                builder.append(String.format("%02x", Arrays.copyOf(new Object[] { Byte.valueOf(b) }, 1)));
            }

            String hash = builder.toString();
            Pattern pattern = Pattern.compile("[\\r\\n\\t]");

            Matcher matcher = pattern.matcher(hash);

            String cleaned = matcher.replaceAll("");

            return TextUtils2.trimString(cleaned).toString();
        } catch (Throwable throwable) {
            // Any failure, including a missing digest algorithm, is rethrown unchanged as an
            // unchecked throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
