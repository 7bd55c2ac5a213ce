/*
 * Keeps a map from Kotlin class keys to factory functions and resolves a key by invoking its
 * factory. A missing factory and a factory that returns null both end in NoDefinitionException,
 * with a message built from the key's simple name. The paired getters and the static access
 * methods return the very same map and set objects.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ServiceRegistry extends DiAccess {
   public final LinkedHashMap<KClass<?>, Function0<?>> factories = new LinkedHashMap<>();
   public final LinkedHashSet<Object> registeredKeys = new LinkedHashSet<>();

   public LinkedHashMap<KClass<?>, Function0<?>> getFactories() { return factories; }

   public LinkedHashMap<KClass<?>, Function0<?>> getProviders() { return factories; }

   public LinkedHashSet<Object> getRegisteredKeys() { return registeredKeys; }

   public LinkedHashSet<Object> getInstances() { return registeredKeys; }

   /** The same message for a class, named by its Kotlin simple name (the lookups pass X.class too). */
   public static String missingServiceMessage(Class<?> type) { return DiAccess.missingServiceMessage(type); }

   /**
    * Embeds the given name between two fixed pieces of text; resolve uses the result as its
    * missing-service error.
    */
   public static String missingServiceMessage(String name) {
      return "В начале нужно зарегистрировать такой сервис - " + name + ", перед тем как его вызвать";
   }

   /**
    * Each call invokes the factory again, so whether callers share one instance depends on the
    * factory itself.
    */
   public final Object resolve(KClass<?> key) {
      try {
         Function0<?> factory = this.factories.get(key);
         Object instance;
         if (factory != null) {
            instance = factory.invoke();
         } else {
            instance = null;
         }

         if (instance == null) {
            throw new NoDefinitionException(missingServiceMessage(key.getSimpleName()));
         }
         return instance;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final LinkedHashSet access$getRegisteredKeys$p(ServiceRegistry registry) {
      return registry.registeredKeys;
   }

   public static final String access$missingServiceMessage(String name) {
      return missingServiceMessage(name);
   }

   public static final LinkedHashMap access$getFactories$p(ServiceRegistry registry) {
      return registry.factories;
   }

   // rethrows without wrapping, also for checked exceptions
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
