/*
 * Decodes a public-key byte encoding of exactly 2n bytes into one EcPoint, where n comes from
 * parameters.getSize().
 */
package crypto.keys;

import crypto.base.EncodedKey;
import crypto.math.EcPoint;
import crypto.util.ByteUtils;

import feedback.ui.ComponentAdapter;

public final class EncodedPublicKey extends EncodedKey {
    public final EcPoint publicPoint;

    public EncodedPublicKey(KeyParams params, byte[] encoding) {
        super(params, false);
        int n = params.parameters.getSize();
        // Example: n = 24 needs 48 bytes, with x from bytes 0–24 and y from 24–48; any other
        // length is rejected.
        if (encoding.length != n * 2) {
            ComponentAdapter.throwIllegalArgument("public key encoding does not match parameters");
            throw null;
        }
        this.publicPoint = new EcPoint(ByteUtils.toBigInteger(encoding, 0, n),
                ByteUtils.toBigInteger(encoding, n, n * 2));
    }
}
