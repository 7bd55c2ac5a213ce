/*
 * Returns CustomElementELKSerializer.INSTANCE, the same object on every call.
 */
package org.koin.generated.DefaultKy;

public final class SerializerProvider {
   public final bn.a_2 serializer() {
      return CustomElementELKSerializer.INSTANCE;
   }
}
