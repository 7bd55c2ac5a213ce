/*
 * Wires the providers for one form field. The constructor builds them in dependency order: first
 * holders for the shared form state, then providers taken from the module scope and the parent
 * bundle, then ones that need this component itself. It ends with the enabled, submit and change
 * pieces, which combine the earlier ones. Most are wrapped with Providers.cached, while
 * changeHandler is a plain FieldFactory.
 */
package feedback.ui;

import bundle.ComponentBundle;

import app.layout.ModuleConfig;

import di.InstanceHolder;
import di.Providers;

import factories.ModuleFactory;
import factories.ModuleProviderFactory;

import feedback.shared.sdk.api.network.entities.Field;

import forms.FormFactory;

import inject.ValueProvider;

import lambdas.IndexedAction;

import linked.LinkedFactory;

import app.core2.PlatformHelper;

public final class FieldComponent {
   public final ModuleConfig scope;
   public final Field field;
   public final FormState sharedState;
   public final IndexedAction formState;
   public final InstanceHolder valueFlow;
   public final ValueProvider stateFlow;
   public final ValueProvider formFlow;
   public final ValueProvider visibilityFlow;
   public final InstanceHolder selfFlow;
   public final ValueProvider rulesFlow;
   public final ValueProvider errorFlow;
   public final ValueProvider optionsFlow;
   public final ValueProvider enabledFlow;
   public final ValueProvider submitFlow;
   public final FieldFactory changeHandler;

   /**
    * Assignment order matters here. formFlow must exist before the field, submit and change
    * factories that take it, and optionsFlow must exist before enabledFlow and the wrapped
    * provider.
    */
   public FieldComponent(ModuleConfig scope, ComponentBundle parent, PlatformHelper deps, Field field, FormState sharedState, ConfigHolder vmStore, IndexedAction formState) {
      this.scope = scope;
      this.field = field;
      this.sharedState = sharedState;
      this.formState = formState;
      this.valueFlow = InstanceHolder.of(sharedState);
      // valueFlow and stateFlow both come from the same sharedState instance.
      this.stateFlow = Providers.cached(this.valueFlow);
      ValueProvider scopeProvider = (ValueProvider) scope.valueProvider;
      this.formFlow = Providers.cached(new ModuleProviderFactory(deps, scopeProvider, 26));
      InstanceHolder sharedInstance = (InstanceHolder) scope.sharedInstance;
      ValueProvider fieldProvider = Providers.cached(new FieldFactory(this.formFlow, sharedInstance, 1));
      ValueProvider parentProvider = (ValueProvider) parent.provider;
      this.visibilityFlow = Providers.cached(new LinkedFactory(parentProvider, fieldProvider, 8));
      // Wraps this component so the rules and error factories below can take it as a dependency.
      this.selfFlow = InstanceHolder.of(this);
      this.rulesFlow = Providers.cached(new ComponentFactory(deps, this.selfFlow, 1));
      this.errorFlow = Providers.cached(new ModuleProviderFactory(deps, this.selfFlow, 27));
      this.optionsFlow = Providers.cached(new ModuleFactory(deps, 7));
      // vmStore is used only here, as one input to the enabled factory.
      InstanceHolder vmStoreInstance = InstanceHolder.of(vmStore);
      InstanceHolder enabledInstance = (InstanceHolder) scope.sharedInstance;
      this.enabledFlow = Providers.cached(new FormFactory(this.optionsFlow, enabledInstance, this.valueFlow, vmStoreInstance));
      ValueProvider wrappedProvider = Providers.cached(new WrappedFactory(this.optionsFlow));
      InstanceHolder submitInstance = (InstanceHolder) scope.sharedInstance;
      // The submit factory combines formFlow, a cached wrapper around optionsFlow, optionsFlow
      // itself and the scope's shared instance.
      this.submitFlow = Providers.cached(new FormFactory(this.formFlow, wrappedProvider, this.optionsFlow, submitInstance, 3));
      InstanceHolder changeInstance = (InstanceHolder) scope.sharedInstance;
      // Built directly rather than through Providers.cached, so the field holds the factory object
      // itself.
      this.changeHandler = new FieldFactory(this.formFlow, changeInstance, 0);
   }
}
