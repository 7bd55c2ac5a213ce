/*
 * PrivateKey backed by a parsed key structure, keyInfo, together with algorithmParams. The
 * algorithm name is looked up from keyInfo's algorithm identifier, and getFormat always reports
 * PKCS#8. getEncoded returns the encoding of an object built from both fields, or null if
 * IOException is thrown. Equality and hash code use only keyInfo's own encoding, so wrappers with
 * the same key encoding are equal even if algorithmParams differ.
 */
package keys2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyinfo.AlgorithmId;
import keyinfo.PrivateKeyData;

import keyparams.KeyParameters;

import keyutil.AlgorithmNames;
import keyutil.ByteArrays;

public final class PrivateKeyWrapper implements PrivateKey, Key {

    /**
     * Both fields are transient, so default Java serialization does not write them.
     */
    public transient PrivateKeyData keyInfo;
    public transient KeyParameters algorithmParams;

    @NonNull
    @Override
    public final String getAlgorithm() {
        AlgorithmId algId = (AlgorithmId) keyInfo.algorithmId;
        return AlgorithmNames.nameOf(algId.algorithm);
    }

    @Nullable
    @Override
    public final byte[] getEncoded() {
        byte[] bytes;
        try {
            bytes = d_2.p(keyInfo, algorithmParams).getEncoded();
        } catch (IOException e) {
            bytes = null;
        }
        return bytes;
    }

    @NonNull
    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) return true;

        if (obj instanceof PrivateKeyWrapper) {
            PrivateKeyWrapper other = (PrivateKeyWrapper) obj;

            return Arrays.equals(keyInfo.getEncoded(), other.keyInfo.getEncoded());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hash(keyInfo.getEncoded());
    }
}
