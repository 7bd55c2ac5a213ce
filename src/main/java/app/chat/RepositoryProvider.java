/*
 * Builds a MediaRepository from an ApiClient and Schedulers, taken in that order from two
 * ActivityRef providers; of and create are static shortcuts.
 */
package app.chat;

import api.ApiClient;
import suppliers.Provider2;
import providers.ActivityRef;
import scheduling.Schedulers;

public final class RepositoryProvider implements Provider2 {
   private final ActivityRef firstProvider;
   private final ActivityRef secondProvider;

   public RepositoryProvider(ActivityRef firstProvider, ActivityRef secondProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   public static RepositoryProvider of(ActivityRef firstProvider, ActivityRef secondProvider) {
      return new RepositoryProvider(firstProvider, secondProvider);
   }

   public static MediaRepository create(ApiClient apiClient, Schedulers schedulers) {
      return new MediaRepository(apiClient, schedulers);
   }

   @Override
   public MediaRepository get() {
      // Nothing is cached, so each get builds a new repository, and a wrong type in either ref
      // throws ClassCastException.
      return create((ApiClient)this.firstProvider.get(), (Schedulers)this.secondProvider.get());
   }
}
