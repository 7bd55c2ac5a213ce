/*
 * Supplies a client id, a raw header map and a token; Companion holds
 * AnalyticModelsSerializers.INSTANCE.
 */
package org.koin.generated.DefaultKy;

import java.util.Map;

public interface ConfigSource {
   public static final AnalyticModelsSerializers Companion = AnalyticModelsSerializers.INSTANCE;

   public String getClientId();

   public Map getHeaders();

   public String getToken();
}
