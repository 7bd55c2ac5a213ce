/*
 * Labelled key blob that passes true as hasAlpha and keeps the array ByteUtils.copy returns.
 */
package keys;

import util.ByteUtils;

public final class PublicKeyBlob extends KeyBlob {
    public final byte[] keyBytes;

    public PublicKeyBlob(String label, byte[] keyBytes) {
        super(true, label);
        this.keyBytes = ByteUtils.copy(keyBytes);
    }
}
