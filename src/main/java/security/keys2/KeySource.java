/*
 * Resolves public keys from qualifiers and private keys from key data; private-key lookup may
 * throw IOException.
 */
package security.keys2;

import keyinfo.PrivateKeyData;
import keyparams.Qualifiers;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeySource {

	PublicKey getPublicKey(Qualifiers qualifiers);

	PrivateKey getPrivateKey(PrivateKeyData keyData) throws IOException;

}
