/*
 * PKCS#8 private key whose algorithm name and encoding come from params, plus optional attributes.
 * Identity rests only on the key bytes in params.b.
 */
package security.keys;

import co.x_2;

import com.bumptech.glide.d_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import common.ByteUtils;
import common.AlgorithmNames;

public final class PrivateKeyWrapper implements PrivateKey, Key
{
  public transient x_2 attributes;
  public transient np.b_2 params;

  @Override
  public final boolean equals(final Object obj)
  {
    if (obj == this) return true;
    if (obj instanceof PrivateKeyWrapper)
    {
      final PrivateKeyWrapper key = (PrivateKeyWrapper) obj;
      // Compares copies of the params.b bytes, so attributes and the algorithm play no part in
      // equality. Both objects need non-null params.
      return Arrays.equals(ByteUtils.copy(params.b), ByteUtils.copy(key.params.b));
    }
    return false;
  }

  @Override
  public final String getAlgorithm()
  {
    return AlgorithmNames.normalize(params.c.a);
  }

  @Override
  public final byte[] getEncoded()
  {
    try
    {
      // Encodes params together with attributes. If encoding throws IOException, the method
      // returns null instead of propagating it.
      return d_2.p(params, attributes).getEncoded();
    }
    catch (final IOException exception)
    {
      return null;
    }
  }

  @Override
  public final String getFormat()
  {
    return "PKCS#8";
  }

  @Override
  public final int hashCode()
  {
    // Hashes the same params.b bytes that equals compares, which keeps the two consistent.
    return ByteUtils.hash(ByteUtils.copy(params.b));
  }
}
