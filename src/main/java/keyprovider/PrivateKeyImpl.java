/*
 * Private key wrapper holding parameters and optional PKCS#8 attributes in transient fields.
 * Equality and hashing use copies of the raw key bytes. The algorithm name comes from the
 * parameter set's OID.
 */
package keyprovider;

import asn1.AttributeSet;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyparams.ParameterSet;
import keyparams.PrivateKeyParameters;

import keyutil.AlgorithmNames;
import keyutil.ByteArrayUtils;

public final class PrivateKeyImpl implements PrivateKey, Key {
    public transient PrivateKeyParameters keyInfo;
    public transient AttributeSet parameters;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivateKeyImpl) {
            // Two distinct objects with identical key bytes are equal, whatever their attributes.
            return Arrays.equals(ByteArrayUtils.copy(this.keyInfo.keyData), ByteArrayUtils.copy(((PrivateKeyImpl) obj).keyInfo.keyData));
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return AlgorithmNames.nameFor(((ParameterSet) this.keyInfo.parameterSet).oid);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // An IOException during encoding yields null instead of propagating.
            return com.bumptech.glide.d_2.p(this.keyInfo, this.parameters).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        // The hash uses the same bytes as equals, which keeps the two consistent.
        return ByteArrayUtils.hash(ByteArrayUtils.copy(this.keyInfo.keyData));
    }
}
