/*
 * Returns the shared PopupEventSerializer instance on every serializer call.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializerProvider {
   public final KSerializer serializer() {
      return PopupEventSerializer.INSTANCE;
   }
}
