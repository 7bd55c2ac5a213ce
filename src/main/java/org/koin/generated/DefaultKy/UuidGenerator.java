package org.koin.generated.DefaultKy;

import java.util.UUID;

public abstract class UuidGenerator {
   // Random UUID with the dashes removed.
   public static String generateUuid() {
      String uuid = UUID.randomUUID().toString();
      // A 36-character UUID string becomes 32 characters once its four dashes are removed.
      return uuid.replace("-", "");
   }
}
