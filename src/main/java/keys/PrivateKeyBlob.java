/*
 * Labelled key blob that passes false as hasAlpha and keeps the array ByteUtils.copy returns.
 */
package keys;

import util.ByteUtils;

public final class PrivateKeyBlob extends KeyBlob {
    public final byte[] keyBytes;

    public PrivateKeyBlob(String label, byte[] keyBytes) {
        super(false, label);
        this.keyBytes = ByteUtils.copy(keyBytes);
    }
}
