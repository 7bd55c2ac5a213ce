/*
 * X.509 public key whose algorithm name and encoding come from params. Equality and hashing rest
 * only on the key bytes in params.b.
 */
package security.keys;

import com.bumptech.glide.e_2;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import common.ByteUtils;
import common.AlgorithmNames;

public final class PublicKeyWrapper implements PublicKey, Key
{
  public transient np.c_2 params;

  @Override
  public final boolean equals(final Object obj)
  {
    if (obj == this) return true;
    if (obj instanceof PublicKeyWrapper)
    {
      final PublicKeyWrapper key = (PublicKeyWrapper) obj;
      // Compares copies of params.b alone, so keys with identical bytes are equal whatever their
      // other parameters.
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
      // An IOException while building the encoded structure turns into a null result instead of an
      // exception.
      return e_2.M(params).getEncoded();
    }
    catch (final IOException exception)
    {
      return null;
    }
  }

  @Override
  public final String getFormat()
  {
    return "X.509";
  }

  @Override
  public final int hashCode()
  {
    // Built from the same bytes as equals, so equal keys hash alike.
    return ByteUtils.hash(ByteUtils.copy(params.b));
  }
}
