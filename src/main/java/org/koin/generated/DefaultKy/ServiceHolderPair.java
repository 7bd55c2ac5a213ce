/*
 * Pairs a DependencyB2 with an AppDialogDependency; both references are final once constructed.
 */
package org.koin.generated.DefaultKy;

public final class ServiceHolderPair {
   public final DependencyB2 primary;
   public final AppDialogDependency secondary;

   public ServiceHolderPair(DependencyB2 primary, AppDialogDependency secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
