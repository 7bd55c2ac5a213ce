package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The DI container's static accessors, shared by the holder (DiLogger) and the container
 * (ServiceRegistry) so that every name the lookups call them by reaches the same registry:
 * the instances already made, the factories by class, the holder's container and the
 * "register it first" message.
 */
public abstract class DiAccess {
   public static LinkedHashSet<Object> getRegisteredKeys(ServiceRegistry registry) { return registry.registeredKeys; }
   public static LinkedHashSet<Object> registeredKeys(ServiceRegistry registry) { return registry.registeredKeys; }
   public static LinkedHashSet<Object> getInstances(ServiceRegistry registry) { return registry.registeredKeys; }
   public static LinkedHashSet<Object> instances(ServiceRegistry registry) { return registry.registeredKeys; }
   public static LinkedHashSet<Object> instancesOf(ServiceRegistry registry) { return registry.registeredKeys; }
   public static LinkedHashMap<KClass<?>, Function0<?>> getFactories(ServiceRegistry registry) { return registry.factories; }
   public static LinkedHashMap<KClass<?>, Function0<?>> factories(ServiceRegistry registry) { return registry.factories; }
   public static LinkedHashMap<KClass<?>, Function0<?>> factoriesOf(ServiceRegistry registry) { return registry.factories; }
   public static LinkedHashMap<KClass<?>, Function0<?>> getFactoryMap(ServiceRegistry registry) { return registry.factories; }

   public static ServiceRegistry getContainer(DiLogger holder) { return holder.container; }
   public static ServiceRegistry getRegistry(DiLogger holder) { return holder.container; }
   public static ServiceRegistry registryOf(DiLogger holder) { return holder.container; }
   public static ServiceRegistry scopeOf(DiLogger holder) { return holder.container; }
   public static ServiceRegistry containerOf(DiLogger holder) { return holder.container; }
   public static ServiceRegistry rootRegistry(DiLogger holder) { return holder.container; }
   public static ServiceRegistry primaryScope(DiLogger holder) { return holder.container; }
   public static ServiceRegistry getStore(DiLogger holder) { return holder.container; }

   public static String missingServiceMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String describe(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String notFound(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String messageFor(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String forClass(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String missingFor(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String missingDefinition(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String missingServiceMessage(Class<?> type) { return ServiceRegistry.missingServiceMessage(JvmClassMappingKt.getKotlinClass(type).getSimpleName()); }
   public static String notFoundMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String notFoundMessage(Class<?> type) { return missingServiceMessage(type); }
   public static String missingMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String missingMessage(Class<?> type) { return missingServiceMessage(type); }
   public static String missingDefinitionMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String missingDefinitionMessage(Class<?> type) { return missingServiceMessage(type); }
   public static String missingDependencyMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String missingDependencyMessage(Class<?> type) { return missingServiceMessage(type); }
   public static String noDefinitionMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String noDefinitionMessage(Class<?> type) { return missingServiceMessage(type); }
   public static String notFoundText(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String definitionNotFoundMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String definitionMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String getServiceNotFoundErrorMessage(String name) { return ServiceRegistry.missingServiceMessage(name); }
   public static String describe(Class<?> type) { return missingServiceMessage(type); }
   public static String notFound(Class<?> type) { return missingServiceMessage(type); }
   public static String messageFor(Class<?> type) { return missingServiceMessage(type); }
   public static String forClass(Class<?> type) { return missingServiceMessage(type); }
   public static String missingFor(Class<?> type) { return missingServiceMessage(type); }
   public static String missingDefinition(Class<?> type) { return missingServiceMessage(type); }
   public static String missingService(Class<?> type) { return missingServiceMessage(type); }
   public static String noDefinitionFor(Class<?> type) { return missingServiceMessage(type); }
}
