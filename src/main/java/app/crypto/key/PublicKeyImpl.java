/*
 * Public key whose X.509 bytes are built from its subject public key info on the first request and
 * cached; equality and hashing compare those bytes.
 */
package app.crypto.key;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import encoders.DimenUtil;

import keyinfo.SubjectPublicKeyInfo;

import keyutil.ByteArrays;

public final class PublicKeyImpl
implements PublicKey,
Key {
    public transient String algorithm;
    public transient byte[] encoded;
    public transient SubjectPublicKeyInfo publicKeyInfo;

    public PublicKeyImpl() {
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PublicKeyImpl) {
            PublicKeyImpl publicKeyImpl = (PublicKeyImpl)object;
            return Arrays.equals(this.getEncoded(), publicKeyImpl.getEncoded());
        }
        return false;
    }

    public String getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getEncoded() {
        // publicKeyInfo is read only on this first call, so changing it later does not change the
        // cached encoding.
        if (this.encoded == null) {
            this.encoded = DimenUtil.encode(this.publicKeyInfo);
        }
        return ByteArrays.copy(this.encoded);
    }

    public String getFormat() {
        return "X.509";
    }

    public int hashCode() {
        return ByteArrays.hash(this.getEncoded());
    }
}
