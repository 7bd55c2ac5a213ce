/*
 * Builds a JobGate by resolving its seven constructor dependencies one after another from a DI
 * registry, using the same lookup-or-create routine for each. For every dependency the code logs
 * the request and searches the registry's stored instances for one of the wanted type. If none
 * exists, it calls the factory registered under that class and stores the result for later
 * lookups. The primary registry comes from DiLogger.getContainer. Any throwable there sends the
 * same routine to the registry from FlowCombiner.combine, and failures on that second path escape
 * invoke. Two of the seven arguments are both resolved as ContextProvider3.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

/**
 * Holds the container that both the primary and the fallback lookups are built from. Arity 0 in
 * the Lambda base matches the argument-free invoke, so the object can serve as a plain () ->
 * JobGate factory.
 */
class DependencyBundleFactory2(val container:  DiLogger) :
  Lambda<JobGate>(0), () -> JobGate {

  // Each dependency is looked up in the container first; on any failure the combined scope is used instead.
  override fun invoke(): JobGate {
    // Logs the class about to be resolved at verbose level under the DI CONTAINER tag; the same
    // message precedes every lookup below.
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", PartnerSsoService::class,
        tag = "DI CONTAINER")
    // runCatching traps every throwable from this block and sends all of them to the fallback.
    // That includes the NoDefinitionException thrown here on a missing factory, a null factory
    // result or a wrong type, as well as errors raised inside getContainer or the factory itself.
    val partnerSso = runCatching {
      val registry = DiLogger.getContainer(container)
      // Matching is by is-check, so an instance of any subtype counts, and if several match, the
      // first in the collection's iteration order wins.
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is PartnerSsoService }
      if (existingData == null) {
        // Only reached when no stored instance matches; the factory map is keyed by the exact
        // KClass, so a factory registered under a supertype or subtype is not found here.
        existingData = registry.getFactories()[PartnerSsoService::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(PartnerSsoService::class.qualifiedName))
        // Storing the new instance makes the next lookup for this type return it instead of
        // calling the factory again.
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? PartnerSsoService)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(PartnerSsoService::class.qualifiedName))
    }.getOrElse {
      // The fallback repeats the same steps against the registry from FlowCombiner.combine.
      // getOrElse does not catch, so any exception here, including the NoDefinitionException
      // below, leaves invoke and no JobGate is built.
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is PartnerSsoService }
      if (existingData == null) {
        existingData = registry.getFactories()[PartnerSsoService::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(PartnerSsoService::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? PartnerSsoService)
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(PartnerSsoService::class.java))
    }
  
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", AuthResultHandler::class,
        tag = "DI CONTAINER")
    // Same lookup-or-create routine as above, for AuthResultHandler; it runs only after partnerSso
    // has been resolved, since the lookups go strictly in order.
    val authResultHandler = runCatching {
      val registry = DiLogger.getContainer(container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is AuthResultHandler }
      if (existingData == null) {
        existingData = registry.getFactories()[AuthResultHandler::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AuthResultHandler::class.qualifiedName))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? AuthResultHandler)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AuthResultHandler::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is AuthResultHandler }
      if (existingData == null) {
        existingData = registry.getFactories()[AuthResultHandler::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthResultHandler::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? AuthResultHandler)
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthResultHandler::class.java))
    }
  
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", StateHolder::class,
        tag = "DI CONTAINER")
    // StateHolder follows the same routine; an exception escaping any fallback stops the sequence
    // and leaves instances stored by earlier blocks in their registries.
    val stateHolder = runCatching {
      val registry = DiLogger.getContainer(container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is StateHolder }
      if (existingData == null) {
        existingData = registry.getFactories()[StateHolder::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(StateHolder::class.qualifiedName))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? StateHolder)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(StateHolder::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is StateHolder }
      if (existingData == null) {
        existingData = registry.getFactories()[StateHolder::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(StateHolder::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? StateHolder) ?: throw NoDefinitionException(ClassNames.simpleNameOf(StateHolder::class.java))
    }
  
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", LinkInformationHandler::class, tag = "DI CONTAINER")
    val linkHandler = runCatching {
      val registry = DiLogger.getContainer(container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is LinkInformationHandler }
      if (existingData == null) {
        existingData = registry.getFactories()[LinkInformationHandler::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(LinkInformationHandler::class.qualifiedName))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? LinkInformationHandler)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(LinkInformationHandler::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is LinkInformationHandler }
      if (existingData == null) {
        existingData = registry.getFactories()[LinkInformationHandler::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(LinkInformationHandler::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? LinkInformationHandler)
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(LinkInformationHandler::class.java))
    }
  
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", JobHolder::class, tag = "DI CONTAINER")
    val jobHolder = runCatching {
      val registry = DiLogger.getContainer(container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is JobHolder }
      if (existingData == null) {
        existingData = registry.getFactories()[JobHolder::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(JobHolder::class.qualifiedName))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? JobHolder)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(JobHolder::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is JobHolder }
      if (existingData == null) {
        existingData = registry.getFactories()[JobHolder::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(JobHolder::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? JobHolder) ?: throw NoDefinitionException(ClassNames.simpleNameOf(JobHolder::class.java))
    }
  
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", ContextProvider3::class,
        tag = "DI CONTAINER")
    // First of two ContextProvider3 lookups; if it has to create the instance, it stores it in
    // whichever registry served this lookup.
    val contextProvider = runCatching {
      val registry = DiLogger.getContainer(container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is ContextProvider3 }
      if (existingData == null) {
        existingData = registry.getFactories()[ContextProvider3::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? ContextProvider3)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is ContextProvider3 }
      if (existingData == null) {
        existingData = registry.getFactories()[ContextProvider3::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? ContextProvider3)
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))
    }
  
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", ContextProvider3::class,
        tag = "DI CONTAINER")
    // Resolves ContextProvider3 again. When getContainer returns the same registry the previous
    // block stored into, the is-check finds that instance, so contextProvider and contextProvider2
    // refer to one object and the factory runs at most once.
    val contextProvider2 = runCatching {
      val registry = DiLogger.getContainer(container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is ContextProvider3 }
      if (existingData == null) {
        existingData = registry.getFactories()[ContextProvider3::class]?.invoke()
              ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? ContextProvider3)
          ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      var existingData = registry.getRegisteredKeys().firstOrNull {
          it is ContextProvider3 }
      if (existingData == null) {
        existingData = registry.getFactories()[ContextProvider3::class]?.invoke()
              ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))
        registry.getRegisteredKeys().add(existingData)
      }
      (existingData as? ContextProvider3)
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))
    }
  
    // Arguments are passed in resolution order; the two ContextProvider3 values fill the last two
    // constructor positions.
    return JobGate(partnerSso, authResultHandler, stateHolder, linkHandler, jobHolder, contextProvider,
        contextProvider2)
  }
}
