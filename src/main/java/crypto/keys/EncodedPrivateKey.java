/*
 * Decodes a private-key byte encoding into two EcPoints. With n from parameters.getSize(), the
 * encoding must be exactly 4n bytes long. Each n-byte slice becomes one coordinate: slices 0–1
 * form publicPoint and slices 2–3 form privatePoint.
 */
package crypto.keys;

import crypto.base.EncodedKey;
import crypto.math.EcPoint;
import crypto.util.ByteUtils;

import feedback.ui.ComponentAdapter;

public final class EncodedPrivateKey extends EncodedKey {
    public final EcPoint publicPoint;
    public final EcPoint privatePoint;

    public EncodedPrivateKey(KeyParams params, byte[] encoding) {
        super(params, true);
        int n = params.parameters.getSize();
        // Example: n = 32 needs 128 bytes, split at 0, 32, 64, 96 and 128; any other length is
        // rejected before decoding.
        if (encoding.length != n * 4) {
            ComponentAdapter.throwIllegalArgument("private key encoding does not match parameters");
            throw null;
        }
        this.publicPoint = new EcPoint(ByteUtils.toBigInteger(encoding, 0, n),
                ByteUtils.toBigInteger(encoding, n, n * 2));
        this.privatePoint = new EcPoint(ByteUtils.toBigInteger(encoding, n * 2, n * 3),
                ByteUtils.toBigInteger(encoding, n * 3, n * 4));
    }
}
