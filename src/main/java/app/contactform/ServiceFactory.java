/*
 * Supplies ContactFormPresenter objects for dependency injection. get() pulls one value from each
 * of five providers, casts each to a constructor parameter type and hands them to build, which
 * constructs a new presenter on every call, so nothing is cached here. create is a static
 * alternative to the constructor.
 */
package app.contactform;

import app.injection.BitmapCache;
import app.injection.ChatHolder;

import async.Schedulers;

import fi.f0_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.FileStorage;

/**
 * Creates {@link ContactFormPresenter} instances from the injected providers.
 */
public final class ServiceFactory implements Factory {

   private final Provider clientProvider;
   private final Provider repoProvider;
   private final Provider storeProvider;
   private final Provider listenerProvider;
   private final Provider callbackProvider;

   public ServiceFactory(
         Provider clientProvider, Provider repoProvider, Provider storeProvider, Provider listenerProvider, Provider callbackProvider) {
      this.clientProvider=clientProvider;
      this.repoProvider=repoProvider;
      this.storeProvider=storeProvider;
      this.listenerProvider=listenerProvider;
      this.callbackProvider=callbackProvider;
   }

   public static ServiceFactory create(
         Provider clientProvider, Provider repoProvider, Provider storeProvider, Provider listenerProvider, Provider callbackProvider){
      return new ServiceFactory(clientProvider, repoProvider, storeProvider, listenerProvider, callbackProvider);
   }

   public static ContactFormPresenter build(
      Schedulers schedulers, FileStorage storage, f0_2 serializer, BitmapCache bitmapCache, ChatHolder chatHolder) {
      return new ContactFormPresenter(schedulers,storage,serializer,bitmapCache,chatHolder);
   }

   /**
    * Providers are mapped by position, not by field name. clientProvider must yield Schedulers,
    * repoProvider FileStorage, storeProvider f0_2, listenerProvider BitmapCache and
    * callbackProvider ChatHolder, or the cast throws ClassCastException.
    */
   @Override public ContactFormPresenter get() {
      return build(
         (Schedulers) clientProvider.get(),
         (FileStorage) repoProvider.get(),
         (f0_2) storeProvider.get(),
         (BitmapCache) listenerProvider.get(),
         (ChatHolder) callbackProvider.get()
      );
   }

}
