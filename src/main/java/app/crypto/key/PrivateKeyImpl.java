/*
 * Private key that holds decoded key info and params and builds its PKCS#8 bytes on the first
 * getEncoded call, then caches them. Equality and hashing both go through getEncoded, so two
 * instances with equal encodings are equal.
 */
package app.crypto.key;

import checks.Checks;

import com.bumptech.glide.d_2;

import encoding.KeyParams;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyinfo.PrivateKeyInfo;

import keymaterial.KeyMaterial;

import keyutil.ByteArrays;

public final class PrivateKeyImpl
implements PrivateKey,
Key {
    /**
     * Transient fields are skipped by Java serialization.
     */
    public transient String algorithm;
    public transient byte[] encoded;
    public transient KeyParams params;
    public transient PrivateKeyInfo privateKeyInfo;

    public PrivateKeyImpl() {
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PrivateKeyImpl) {
            PrivateKeyImpl privateKeyImpl = (PrivateKeyImpl)object;
            return Arrays.equals(this.getEncoded(), privateKeyImpl.getEncoded());
        }
        return false;
    }

    public String getAlgorithm() {
        return this.algorithm;
    }

    public byte[] getEncoded() {
        // If encoding threw, the cache stays null and the next call tries again.
        if (this.encoded == null) {
            KeyMaterial keyMaterial = this.privateKeyInfo;
            KeyParams keyParams = this.params;
            // Key info that is flagged as not private is rejected before any encoding.
            if (!keyMaterial.isPrivate) {
                Checks.throwIllegalArgument("public key found");
                return null;
            }
            byte[] bytes = null;
            try {
                bytes = d_2.p(keyMaterial, keyParams).getEncoded();
            } catch (Exception e) {
                // an encoding failure leaves the key without an encoded form
            }
            this.encoded = bytes;
        }
        return ByteArrays.copy(this.encoded);
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public int hashCode() {
        // Uses the same encoded bytes as equals, so equal keys hash alike.
        return ByteArrays.hash(this.getEncoded());
    }
}
