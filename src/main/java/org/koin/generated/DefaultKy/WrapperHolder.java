/*
 * Holds one AnalyticsService, set at construction and never reassigned.
 */
package org.koin.generated.DefaultKy;

public final class WrapperHolder {
   public final AnalyticsService owner;

   public WrapperHolder(AnalyticsService owner) {
      this.owner = owner;
   }
}
