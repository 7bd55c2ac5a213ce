/*
 * Returns ErrorEventSerializer.INSTANCE, the same object on every call.
 */
package org.koin.generated.DefaultKy;

public final class SerializerAccess {
   public final bn.a_2 serializer() {
      return ErrorEventSerializer.INSTANCE;
   }
}
