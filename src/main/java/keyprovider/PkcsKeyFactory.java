/*
 * Key factory for three algorithm OIDs that turns PKCS#8 and X.509 encoded specs into
 * PrivateKeyImpl and PublicKeyImpl objects, and back again. Encoded bytes are parsed into key-info
 * structures, which parameter factories convert into the fields of the key wrappers. Private-key
 * failures throw InvalidKeySpecException, while public-key failures are logged and return null.
 * Only this provider's own key classes can be exported or translated.
 */
package keyprovider;

import asn1.Asn1Reader;

import logging.DebugLog;

import engine.support.PublicKeyParamsFactory;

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

import keyfactory.BaseKeyFactory;

import keyparams.PrivateKeyParameters;
import keyparams.PublicKeyParameters;

import keyparse.PrivateKeyParamsFactory;

import logging.Logger;

import oids.AlgorithmOids;

import pkcs8.Pkcs8KeyInfo;

import x509.X509KeyInfo;

public final class PkcsKeyFactory extends BaseKeyFactory {
    /**
     * The algorithm OIDs passed to the base class, filled once in the static initializer.
     */
    public static final HashSet supportedAlgorithms;

    static {
        HashSet hashSet = new HashSet();
        supportedAlgorithms = hashSet;
        hashSet.add(AlgorithmOids.primaryOid);
        supportedAlgorithms.add(AlgorithmOids.secondaryOid);
        supportedAlgorithms.add(AlgorithmOids.tertiaryOid);
    }

    public PkcsKeyFactory() {
        super(supportedAlgorithms);
    }

    @Override
    public final PublicKey generatePublic(X509KeyInfo info) {
        PublicKeyImpl publicKey = new PublicKeyImpl();
        // The factory result is cast, so a non-public parameter type throws ClassCastException.
        publicKey.keyInfo = (PublicKeyParameters) PublicKeyParamsFactory.createKey(info);
        return publicKey;
    }

    @Override
    public final PrivateKey generatePrivate(Pkcs8KeyInfo info) throws IOException {
        PrivateKeyImpl privateKey = new PrivateKeyImpl();
        // Attributes are kept so getEncoded can pass them along with the key parameters.
        privateKey.parameters = info.attributes;
        privateKey.keyInfo = (PrivateKeyParameters) PrivateKeyParamsFactory.createKey(info);
        return privateKey;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        // Only PKCS8EncodedKeySpec is accepted here; any other spec is rejected with its class
        // name.
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(keySpec.getClass()) + ".");
        }
        byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
        // Any parse or construction failure is logged and rethrown as InvalidKeySpecException.
        try {
            // Bytes are read as an ASN.1 object, then as PKCS#8 key info, then built into a key.
            return generatePrivate(Pkcs8KeyInfo.fromObject(Asn1Reader.readObject(encoded)));
        } catch (Exception e) {
            Logger.logError(e);
            throw new InvalidKeySpecException("Invalid PKCS#8 key specification.", e);
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                return generatePublic(X509KeyInfo.fromEncoded(encoded));
            } catch (Exception e) {
                Logger.logError(e);
                return null;
            }
        } else {
            // Other spec types are logged and fall through to return null.
            Logger.logUnknown(keySpec, "Unknown key specification: ");
        }
        return null;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyImpl) {
            // A requested class of PKCS8EncodedKeySpec or a subclass succeeds, but the result is
            // always a plain PKCS8EncodedKeySpec.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            throw new InvalidKeySpecException(DebugLog.concat("Unknown key specification: ", keySpecClass, "."));
        } else if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
            throw new InvalidKeySpecException(DebugLog.concat("Unknown key specification: ", keySpecClass, "."));
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
        }
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys already of this provider's types are returned unchanged; keys of any other type are
        // refused.
        if (key instanceof PrivateKeyImpl) {
            return key;
        } else if (key instanceof PublicKeyImpl) {
            return key;
        }
        throw new InvalidKeyException("Unsupported key type");
    }
}
