package paging;

/** Base of the keys' blobs: whether the blob is the public half (keys.PublicKeyBlob passes true). */
public abstract class KeyFormat {
    public final boolean hasAlpha;

    public KeyFormat(boolean hasAlpha) {
        this.hasAlpha = hasAlpha;
    }
}
