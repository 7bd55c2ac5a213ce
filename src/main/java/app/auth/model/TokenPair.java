/*
 * Immutable value holding an access token and a refresh token, where two pairs are equal only when
 * both strings are equal.
 */
package app.auth.model;

public final class TokenPair {
   public final String accessToken;
   public final String refreshToken;

   public TokenPair(String accessToken, String refreshToken) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TokenPair) {
            TokenPair pair = (TokenPair) other;
            // Both fields are dereferenced here, so a pair built with a null token throws
            // NullPointerException instead of comparing unequal.
            if (this.accessToken.equals(pair.accessToken) && this.refreshToken.equals(pair.refreshToken)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Computed as 31 × access hash + refresh hash, so equal pairs always give equal hashes.
      return this.refreshToken.hashCode() + this.accessToken.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Both token values appear in full in the resulting string.
      builder.append("TokensDomainModel(accessToken=");
      builder.append(this.accessToken);
      builder.append(", refreshToken=");
      builder.append(this.refreshToken);
      builder.append(')');
      return builder.toString();
   }
}
