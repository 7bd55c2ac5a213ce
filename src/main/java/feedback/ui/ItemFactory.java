/*
 * Builds a StateHolder for an id from values read out of injected dependencies.
 */
package feedback.ui;

import dependencies.ItemDependencies;
import di.InstanceHolder;
import inject.ValueProvider;
import render.StateHolder;

public final class ItemFactory {
   public final ItemDependencies dependencies;

   /**
    * The three providers are queried on every call, so each StateHolder gets what they return at
    * that moment, and the last value is read directly from an instance holder.
    */
   public final StateHolder create(int id) {
      ItemDependencies deps = this.dependencies;
      return new StateHolder(id, (SettingsStore) ((ValueProvider) deps.settingsProvider).get(), (String) ((ValueProvider) deps.firstTextProvider).get(), (String) ((ValueProvider) deps.secondTextProvider).get(), (String) ((InstanceHolder) deps.textInstance).instance);
   }

   public ItemFactory(ItemDependencies dependencies) {
      this.dependencies = dependencies;
   }
}
