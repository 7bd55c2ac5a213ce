/*
 * Supplies two lazily created coroutine scopes, outer and inner, plus a lazy exception handler.
 * Each scope is built on first access by a factory that receives this provider. scope() is an
 * alias for the outer one.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeProvider implements AppDialogDependency {
   public final kotlin.Lazy<kotlinx.coroutines.CoroutineExceptionHandler> dispatcherLazy;
   public final kotlin.Lazy<CoroutineScope> innerScopeLazy;
   public final kotlin.Lazy<CoroutineScope> outerScopeLazy;

   public ScopeProvider() {
      ScopeFactory primaryInitializer = new ScopeFactory(this);
      kotlin.LazyKt.lazy(primaryInitializer);
      CoroutineScopeFactory2 outerInitializer = new CoroutineScopeFactory2(this);
      // Kotlin's default lazy is synchronized and does not run its initializer until getValue.
      // Passing this here is deferred until a scope is first requested.
      this.outerScopeLazy = kotlin.LazyKt.lazy(outerInitializer);
      CoroutineScopeFactory innerInitializer = new CoroutineScopeFactory(this);
      this.innerScopeLazy = kotlin.LazyKt.lazy(innerInitializer);
      CoroutineScopeFactory auxiliaryInitializer = new CoroutineScopeFactory(this);
      kotlin.LazyKt.lazy(auxiliaryInitializer);
      // This is the only lazy whose initializer does not receive the provider.
      this.dispatcherLazy = kotlin.LazyKt.lazy(ExceptionHandlerFactory.INSTANCE);
   }

   @Override
   public final CoroutineScope getInnerScope() {
      return this.innerScopeLazy.getValue();
   }

   /** The scope the SDK's loaders and repositories launch in: the outer one. */
   public final CoroutineScope scope() {
      return getOuterScope();
   }

   @Override
   public final CoroutineScope getOuterScope() {
      return this.outerScopeLazy.getValue();
   }
}
