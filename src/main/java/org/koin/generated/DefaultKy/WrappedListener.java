/*
 * Implements SecondaryDependency, holding only the DependencyC it was given.
 */
package org.koin.generated.DefaultKy;

public final class WrappedListener implements SecondaryDependency {
   public final DependencyC source;

   public WrappedListener(DependencyC source) {
      this.source = source;
   }
}
