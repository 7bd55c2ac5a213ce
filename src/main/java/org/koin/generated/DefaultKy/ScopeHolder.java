/*
 * Holds the AppConfig given at construction in a final field.
 */
package org.koin.generated.DefaultKy;

public final class ScopeHolder {
   public final AppConfig scopeSource;

   public ScopeHolder(AppConfig scopeSource) {
      this.scopeSource = scopeSource;
   }
}
