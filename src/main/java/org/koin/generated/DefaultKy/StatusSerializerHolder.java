/*
 * Returns ButtonShowSerializer.INSTANCE, the same object on every call.
 */
package org.koin.generated.DefaultKy;

public final class StatusSerializerHolder {
   public final bn.a_2 serializer() {
      return ButtonShowSerializer.INSTANCE;
   }
}
