/*
 * Public key wrapper around parameters held in a transient field. Equality and hashing use copies
 * of the raw key bytes. The algorithm name comes from the parameter set's OID, and the format is
 * X.509.
 */
package keyprovider;

import com.bumptech.glide.e_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyparams.ParameterSet;
import keyparams.PublicKeyParameters;

import keyutil.AlgorithmNames;
import keyutil.ByteArrayUtils;

public final class PublicKeyImpl implements PublicKey, Key {
    public transient PublicKeyParameters keyInfo;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PublicKeyImpl) {
            // Two distinct objects with identical key bytes compare equal.
            return Arrays.equals(ByteArrayUtils.copy(this.keyInfo.keyData), ByteArrayUtils.copy(((PublicKeyImpl) obj).keyInfo.keyData));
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
            return e_2.M(this.keyInfo).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    public final int hashCode() {
        // The hash uses the same bytes as equals, which keeps the two consistent.
        return ByteArrayUtils.hash(ByteArrayUtils.copy(this.keyInfo.keyData));
    }
}
