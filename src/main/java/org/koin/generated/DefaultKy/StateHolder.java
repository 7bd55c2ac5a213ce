/*
 * Wraps the DataRepository passed at construction in the final store field.
 */
package org.koin.generated.DefaultKy;

public final class StateHolder {
   public final DataRepository store;

   public StateHolder(DataRepository store, ContextProvider3 contextProvider) {
      this.store = store;
   }
}
