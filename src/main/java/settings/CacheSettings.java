package settings;

/**
 * Whether the push SDK's local cache is opened encrypted (local_cache_crypt.db) or plain.
 */
public final class CacheSettings {
    public static volatile boolean encrypted;

    private CacheSettings() {
    }
}
