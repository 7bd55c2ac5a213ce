/*
 * Holds one EventCallbacks reference, fixed at construction, in a public field.
 */
package org.koin.generated.DefaultKy;

public final class ConfigHolder4 {
   public final EventCallbacks config;

   public ConfigHolder4(EventCallbacks config) {
      this.config = config;
   }
}
