package keyinfo;

/** Stored data that security.keys2.KeySource reads a private key from. */
public interface PrivateKeyData {
}
