package b00;

/**
 * Whether the push SDK's local cache is encrypted; WingsPushSDK's enable/disableEncryption set it.
 */
public final class EncryptionConfig {
    public static volatile boolean enabled;

    private EncryptionConfig() {
    }
}
