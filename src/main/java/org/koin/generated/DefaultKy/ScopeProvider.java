package org.koin.generated.DefaultKy;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeProvider implements AppDialogDependency {
   public final qj.i_2 dispatcherLazy;
   public final qj.i_2 innerScopeLazy;
   public final qj.i_2 outerScopeLazy;

   /**
    * Every initializer receives this, while dispatcherLazy is assigned last; only the outer and
    * inner holders are kept.
    */
   public ScopeProvider() {
      PrimaryScopeInitializer primaryInitializer = new PrimaryScopeInitializer(this);
      new qj.q(primaryInitializer);
      OuterScopeInitializer outerInitializer = new OuterScopeInitializer(this);
      this.outerScopeLazy = new qj.q(outerInitializer);
      InnerScopeInitializer innerInitializer = new InnerScopeInitializer(this);
      this.innerScopeLazy = new qj.q(innerInitializer);
      AuxiliaryScopeInitializer auxiliaryInitializer = new AuxiliaryScopeInitializer(this);
      new qj.q(auxiliaryInitializer);
      this.dispatcherLazy = wm.f_2.a0(DispatcherInitializer.INSTANCE);
   }

   @Override
   public final CoroutineScope getInnerScope() {
      // Each call goes through innerScopeLazy.getValue(); the scope is not stored in a field of
      // its own.
      return (CoroutineScope) this.innerScopeLazy.getValue();
   }

   @Override
   public final CoroutineScope getOuterScope() {
      return (CoroutineScope) this.outerScopeLazy.getValue();
   }
}
