/*
 * Pairs an AnalyticsService with a JobHolder, both fixed when the object is built.
 */
package org.koin.generated.DefaultKy;

public final class ValuePair {
   public final AnalyticsService primary;
   public final JobHolder secondary;

   public ValuePair(AnalyticsService primary, JobHolder secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
