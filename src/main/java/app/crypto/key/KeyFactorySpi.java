/*
 * Key factory for six algorithm OIDs that turns specs into this package's public and private key
 * objects and back. The static set is filled when the class loads and is passed to the base
 * constructor of every instance. Both generate methods decode the spec, then name the algorithm by
 * looking up the OID in the decoded algorithm identifier. Spec export and key translation accept
 * only PublicKeyImpl and PrivateKeyImpl, so keys from other providers are rejected.
 */
package app.crypto.key;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import logging.DebugLog;

import decoders.KeyDecoder;

import keyfactory.BaseKeyFactory;

import keyinfo.AlgorithmIdentifier;
import keyinfo.PrivateKeyInfo;
import keyinfo.SubjectPublicKeyInfo;

import keyutil.AlgorithmNames;

import oids.OIDs;

import privatekeys.PrivateKeySpec;

import publickeys.PublicKeySpec;

import support.PrivateKeyReader;

public final class KeyFactorySpi
extends BaseKeyFactory {
    /**
     * Raw, public and mutable set that the static block fills before any constructor runs.
     */
    public static final HashSet algorithms = new HashSet<>();

    static {
        KeyFactorySpi.algorithms.add(OIDs.firstKeyAlgorithm);
        KeyFactorySpi.algorithms.add(OIDs.secondKeyAlgorithm);
        KeyFactorySpi.algorithms.add(OIDs.thirdKeyAlgorithm);
        KeyFactorySpi.algorithms.add(OIDs.fourthKeyAlgorithm);
        KeyFactorySpi.algorithms.add(OIDs.fifthKeyAlgorithm);
        KeyFactorySpi.algorithms.add(OIDs.sixthKeyAlgorithm);
    }

    public KeyFactorySpi() {
        super(algorithms);
    }

    public PublicKey generatePublic(PublicKeySpec publicKeySpec) {
        PublicKeyImpl publicKeyImpl = new PublicKeyImpl();
        // The decoder's result must be a SubjectPublicKeyInfo whose params are an
        // AlgorithmIdentifier; otherwise the casts throw.
        publicKeyImpl.publicKeyInfo = (SubjectPublicKeyInfo)KeyDecoder.decode(publicKeySpec);
        publicKeyImpl.algorithm = AlgorithmNames.lookup(((AlgorithmIdentifier)publicKeyImpl.publicKeyInfo.params).oid);
        return publicKeyImpl;
    }

    public PrivateKey generatePrivate(PrivateKeySpec privateKeySpec) throws IOException {
        PrivateKeyImpl privateKeyImpl = new PrivateKeyImpl();
        PrivateKeyInfo privateKeyInfo = (PrivateKeyInfo)PrivateKeyReader.read(privateKeySpec);
        // The spec's params are kept because PrivateKeyImpl needs them later to build its PKCS#8
        // encoding.
        privateKeyImpl.params = privateKeySpec.params;
        privateKeyImpl.privateKeyInfo = privateKeyInfo;
        privateKeyImpl.algorithm = AlgorithmNames.lookup(((AlgorithmIdentifier)privateKeyInfo.params).oid);
        return privateKeyImpl;
    }

    public KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // A private key can only give a PKCS8EncodedKeySpec, or a subclass of it, and a public key
        // only an X509EncodedKeySpec. Any other key class fails at once with its class in the
        // message.
        if (key instanceof PrivateKeyImpl) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(((PrivateKeyImpl)key).getEncoded());
            }
        } else {
            if (!(key instanceof PublicKeyImpl)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Unsupported key type: ");
                stringBuilder.append(key.getClass());
                stringBuilder.append(".");
                throw new InvalidKeySpecException(stringBuilder.toString());
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(((PublicKeyImpl)key).getEncoded());
            }
        }
        // Reached when the key type is supported but the requested spec class does not match it,
        // for example asking for X509EncodedKeySpec from a PrivateKeyImpl.
        throw new InvalidKeySpecException(DebugLog.format("Unknown key specification: ", keySpecClass, "."));
    }

    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        // No conversion is done: this package's own keys are returned as they are, and any other
        // key throws.
        if (key instanceof PrivateKeyImpl) {
            return key;
        }
        if (key instanceof PublicKeyImpl) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
