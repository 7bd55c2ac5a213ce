/*
 * Key factory for a fixed set of algorithm parameter OIDs. A static block fills a set with 44
 * OidConstants entries, and every constructor hands that set to BaseKeyFactory. Decoded X.509 and
 * PKCS#8 messages become PublicKeyWrapper and PrivateKeyWrapper objects whose params hold the
 * converted key material. engineGetKeySpec exports those wrappers back to encoded specs.
 * engineTranslateKey accepts only these two wrapper types.
 */
package security.keys;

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

import text.DebugLog;
import oids.OidConstants;
import engine.support.KeyConverter;
import parsing.KeyParser;
import factory.BaseKeyFactory;
import pkcs8.PrivateKeyMessage;
import x509.PublicKeyMessage;

public final class KeyFactoryProvider extends BaseKeyFactory
{
  /**
   * Public and mutable, and shared by every instance. It is filled once during class
   * initialisation, before any constructor can run.
   */
  public static final HashSet agreements = new HashSet();

  static
  {
    // Adding a supported parameter set means adding its OID here. Repeated entries have no effect
    // because the container is a HashSet.
    agreements.add(OidConstants.parameterSet1);
    agreements.add(OidConstants.parameterSet2);
    agreements.add(OidConstants.parameterSet3);
    agreements.add(OidConstants.parameterSet4);
    agreements.add(OidConstants.parameterSet5);
    agreements.add(OidConstants.parameterSet6);
    agreements.add(OidConstants.parameterSet7);
    agreements.add(OidConstants.parameterSet8);
    agreements.add(OidConstants.parameterSet9);
    agreements.add(OidConstants.parameterSet10);
    agreements.add(OidConstants.parameterSet11);
    agreements.add(OidConstants.parameterSet12);
    agreements.add(OidConstants.parameterSet13);
    agreements.add(OidConstants.parameterSet14);
    agreements.add(OidConstants.parameterSet15);
    agreements.add(OidConstants.parameterSet16);
    agreements.add(OidConstants.parameterSet17);
    agreements.add(OidConstants.parameterSet18);
    agreements.add(OidConstants.parameterSet19);
    agreements.add(OidConstants.parameterSet20);
    agreements.add(OidConstants.parameterSet21);
    agreements.add(OidConstants.parameterSet22);
    agreements.add(OidConstants.parameterSet23);
    agreements.add(OidConstants.parameterSet24);
    agreements.add(OidConstants.parameterSet25);
    agreements.add(OidConstants.parameterSet26);
    agreements.add(OidConstants.parameterSet27);
    agreements.add(OidConstants.parameterSet28);
    agreements.add(OidConstants.parameterSet29);
    agreements.add(OidConstants.parameterSet30);
    agreements.add(OidConstants.parameterSet31);
    agreements.add(OidConstants.parameterSet32);
    agreements.add(OidConstants.parameterSet33);
    agreements.add(OidConstants.parameterSet34);
    agreements.add(OidConstants.parameterSet35);
    agreements.add(OidConstants.parameterSet36);
    agreements.add(OidConstants.parameterSet37);
    agreements.add(OidConstants.parameterSet38);
    agreements.add(OidConstants.parameterSet39);
    agreements.add(OidConstants.parameterSet40);
    agreements.add(OidConstants.parameterSet41);
    agreements.add(OidConstants.parameterSet42);
    agreements.add(OidConstants.parameterSet43);
    agreements.add(OidConstants.parameterSet44);
  }

  public KeyFactoryProvider()
  {
    super(agreements);
  }

  @Override
  public final PublicKey createPublicKey(final PublicKeyMessage message)
  {
    final PublicKeyWrapper key = new PublicKeyWrapper();
    // Key material comes from converting the whole message. A public key carries no attributes,
    // unlike the private-key path.
    key.params = (np.c_2) KeyConverter.convert(message);
    return key;
  }

  @Override
  public final PrivateKey createPrivateKey(final PrivateKeyMessage message) throws IOException
  {
    final PrivateKeyWrapper key = new PrivateKeyWrapper();
    // Attributes are copied before parsing. If KeyParser.parse throws IOException, the half-built
    // wrapper is discarded and the exception reaches the caller.
    key.attributes = message.attributes;
    key.params = (np.b_2) KeyParser.parse(message);
    return key;
  }

  @Override
  public final KeySpec engineGetKeySpec(final Key key, final Class spec) throws InvalidKeySpecException
  {
    // Each wrapper type exports only to its own format: private keys to PKCS#8 and public keys to
    // X.509. A known key paired with the wrong spec class falls through to the "Unknown key
    // specification" error. Any other key type is rejected at once as unsupported.
    if (key instanceof PrivateKeyWrapper)
    {
      if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec)) return new PKCS8EncodedKeySpec(((PrivateKeyWrapper) key).getEncoded());
    }
    else if (key instanceof PublicKeyWrapper)
    {
      if (X509EncodedKeySpec.class.isAssignableFrom(spec)) return new X509EncodedKeySpec(((PublicKeyWrapper) key).getEncoded());
    }
    else throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
    throw new InvalidKeySpecException(DebugLog.concat("Unknown key specification: ", spec, "."));
  }

  @Override
  public final Key engineTranslateKey(final Key key) throws InvalidKeyException
  {
    // Wrapper keys are returned as the same instance, without conversion.
    if (key instanceof PrivateKeyWrapper) return key;
    if (key instanceof PublicKeyWrapper) return key;
    throw new InvalidKeyException("Unsupported key type");
  }
}
