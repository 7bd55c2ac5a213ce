/*
 * PublicKey backed by a parsed key structure, keyInfo. The algorithm name comes from keyInfo's
 * algorithm identifier, and getFormat always reports X.509. getEncoded returns the encoding of an
 * object built from keyInfo, or null if IOException is thrown.
 */
package keys2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.e_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyinfo.AlgorithmId;
import keyinfo.PublicKeyData;

import keyutil.AlgorithmNames;
import keyutil.ByteArrays;

public final class PublicKeyWrapper implements PublicKey, Key {

    public transient PublicKeyData keyInfo;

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
            bytes = e_2.M(keyInfo).getEncoded();
        } catch (IOException e) {
            bytes = null;
        }
        return bytes;
    }

    @NonNull
    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) return true;

        PublicKeyWrapper other = null;
        if (obj instanceof PublicKeyWrapper) {
            other = (PublicKeyWrapper) obj;
        }
        if (other == null) return false;

        // Unlike getEncoded, equals and hashCode use only copies of the raw key bytes. Two keys
        // with the same bytes are therefore equal whatever the rest of keyInfo holds.
        return Arrays.equals(ByteArrays.copy(keyInfo.keyBytes), ByteArrays.copy(other.keyInfo.keyBytes));
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hash(ByteArrays.copy(keyInfo.keyBytes));
    }
}
