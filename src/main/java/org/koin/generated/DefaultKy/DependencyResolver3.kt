/*
 * Builds an ElkNavigationHandler from nineteen dependencies taken out of a DI container reached
 * through a DiLogger. DependencyResolver3 is a zero-argument Kotlin lambda that also implements
 * Callback, so whoever holds it calls invoke to get a newly constructed handler. Dependencies are
 * resolved one at a time, in constructor-argument order. For each one, invoke logs the request and
 * scans the container's registered keys for an instance of the type. If none is found, it runs the
 * factory registered under that class and records the result. On any exception it repeats those
 * steps against the container returned by FlowCombiner.combine. If both attempts fail for any one
 * dependency, the exception ends invoke before the handler is built.
 */
package org.koin.generated.DefaultKy

import ck.Callback
import logging.DebugLog
import kotlin.jvm.internal.Lambda

/**
 * The only state is the DiLogger the lookups start from. The Lambda arity of 0 matches invoke
 * taking no arguments, and the type argument ties both Lambda and Callback to the
 * ElkNavigationHandler that invoke returns. Nothing is cached in this class between calls, so
 * every invoke repeats all nineteen lookups.
 */
class DependencyResolver3(@JvmField val `$container`: DiLogger) : Lambda<ElkNavigationHandler>(0), Callback<ElkNavigationHandler> {
    /**
     * Resolves every constructor argument first and only then constructs the handler. For example,
     * if RequestRunner resolves but WidgetStateHolder fails in both attempts, a RequestRunner may
     * already have been created by its factory and added to the key collection, yet invoke throws
     * and no handler exists.
     */
    override fun invoke(): ElkNavigationHandler {
        // Each dependency is looked up in the main container first; on any failure the combined container is tried.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RequestRunner::class, "DI CONTAINER")
        // runCatching turns any throwable from the container access, the factory call or the type
        // check into a failed Result instead of letting it escape. That is why the fallback below
        // runs for every kind of failure, not only for a missing definition.
        val requestRunnerResult = runCatching {
            // The main container is fetched through DiLogger.getContainer on every lookup rather
            // than held in a field. Each dependency therefore reads whatever container the
            // DiLogger returns at that moment.
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            // The scan uses is, so a registered instance of RequestRunner or of any subtype
            // matches, and the first match in iteration order wins. Only when nothing matches is
            // the factory map consulted, keyed by the exact class. A factory result is added to
            // the registered keys, so a later scan over the same collection finds it instead of
            // running the factory again. A missing factory, or one returning null, throws
            // NoDefinitionException with the missingServiceMessage text.
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is RequestRunner }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[RequestRunner::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(RequestRunner::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            // An instance from the scan already passed the is check, so this cast can only fail
            // for a factory result of another type. By then the also step has already added that
            // result to the keys.
            found as? RequestRunner
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(RequestRunner::class.simpleName))
        }
        // The Result is inspected with exceptionOrNull, so the fallback runs outside runCatching.
        // An exception thrown by the fallback propagates directly and replaces the first one,
        // which is discarded.
        val requestRunner: RequestRunner = if (requestRunnerResult.exceptionOrNull() != null) {
            // The fallback container comes from FlowCombiner.combine called with `$container` as
            // both arguments. The scan, factory, record and cast steps below run against that
            // container.
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            // Same scan-then-factory order as the first attempt, but a missing factory here
            // reports ClassNames.simpleNameOf of the Java class rather than missingServiceMessage.
            // When both attempts fail, the message the caller finally sees comes from this branch.
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is RequestRunner }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[RequestRunner::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(RequestRunner::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            // As in the first attempt, this cast only matters for a factory result. Its
            // NoDefinitionException is not caught anywhere in invoke.
            found as? RequestRunner
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(RequestRunner::class.java))
        } else {
            // Reached only when the Result succeeded, so getOrThrow just unwraps the RequestRunner
            // and cannot throw here.
            requestRunnerResult.getOrThrow()
        }

        // Each of the remaining eighteen dependencies repeats the RequestRunner sequence with only
        // the type changed: log, first attempt under runCatching, fallback on failure. A change to
        // the lookup rules must be made in every copy to keep them behaving alike.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", WidgetStateHolder::class, "DI CONTAINER")
        // Resolution follows constructor order. Anything added to the key collection while
        // RequestRunner was resolved is already visible to this scan whenever both read the same
        // collection.
        val widgetStateHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is WidgetStateHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[WidgetStateHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(WidgetStateHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? WidgetStateHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(WidgetStateHolder::class.simpleName))
        }
        // Worked case: the main container has neither a WidgetStateHolder instance nor a factory
        // for it, so the first attempt throws NoDefinitionException. The fallback succeeds only if
        // the container from FlowCombiner.combine has one. Otherwise invoke exits with the
        // simpleNameOf message.
        val widgetStateHolder: WidgetStateHolder = if (widgetStateHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is WidgetStateHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[WidgetStateHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(WidgetStateHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? WidgetStateHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(WidgetStateHolder::class.java))
        } else {
            widgetStateHolderResult.getOrThrow()
        }

        // A RequestDispatcher factory that throws is treated like a missing definition.
        // runCatching catches that exception and control moves to the fallback, where the fallback
        // container's factory for this class is invoked if it has one.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RequestDispatcher::class, "DI CONTAINER")
        val requestDispatcherResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is RequestDispatcher }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[RequestDispatcher::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(RequestDispatcher::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? RequestDispatcher
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(RequestDispatcher::class.simpleName))
        }
        // FlowCombiner.combine is called inside each fallback branch rather than once up front. It
        // therefore runs once per failed dependency, and not at all when every first attempt
        // succeeds.
        val requestDispatcher: RequestDispatcher = if (requestDispatcherResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is RequestDispatcher }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[RequestDispatcher::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(RequestDispatcher::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? RequestDispatcher
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(RequestDispatcher::class.java))
        } else {
            requestDispatcherResult.getOrThrow()
        }

        // The scan returns the first key that is a DataStateHolder. If two matching instances are
        // registered, the one earlier in the key collection's iteration order is used.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DataStateHolder::class, "DI CONTAINER")
        val dataStateHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is DataStateHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[DataStateHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(DataStateHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? DataStateHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(DataStateHolder::class.simpleName))
        }
        // The fallback result is used as it is, with no link to where the other arguments came
        // from. One handler can therefore hold a mix of instances from the main container and from
        // the fallback container.
        val dataStateHolder: DataStateHolder = if (dataStateHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is DataStateHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[DataStateHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(DataStateHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? DataStateHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(DataStateHolder::class.java))
        } else {
            dataStateHolderResult.getOrThrow()
        }

        // The class reference given to the log call is the same KClass used as the factory map key
        // and in the is check below. Changing the type means changing all of them together.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", SpinnerHolder::class, "DI CONTAINER")
        val spinnerHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is SpinnerHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[SpinnerHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(SpinnerHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? SpinnerHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(SpinnerHolder::class.simpleName))
        }
        // A SpinnerHolder built by the fallback factory is recorded in the fallback container's
        // key collection. Unless that collection is also the main container's, the next invoke
        // fails the main attempt again and comes back to this branch.
        val spinnerHolder: SpinnerHolder = if (spinnerHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is SpinnerHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[SpinnerHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(SpinnerHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? SpinnerHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(SpinnerHolder::class.java))
        } else {
            spinnerHolderResult.getOrThrow()
        }

        // The factory is called through invoke with no arguments. Its result is nullable here, and
        // a null result is handled by the elvis that throws NoDefinitionException.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ValueWrapper::class, "DI CONTAINER")
        val valueWrapperResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ValueWrapper }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ValueWrapper::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ValueWrapper::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ValueWrapper
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ValueWrapper::class.simpleName))
        }
        // Fallback for ValueWrapper. Its exception message is built from ValueWrapper::class.java,
        // so it names the class as seen from Java.
        val valueWrapper: ValueWrapper = if (valueWrapperResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ValueWrapper }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ValueWrapper::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ValueWrapper::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ValueWrapper
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ValueWrapper::class.java))
        } else {
            valueWrapperResult.getOrThrow()
        }

        // KClass.simpleName is nullable, for example for anonymous classes, and that null is
        // passed as it is to missingServiceMessage. The fallback instead takes the name from
        // ClassNames.simpleNameOf on the Java class.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AnalyticsLogger::class, "DI CONTAINER")
        val analyticsLoggerResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is AnalyticsLogger }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[AnalyticsLogger::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(AnalyticsLogger::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? AnalyticsLogger
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(AnalyticsLogger::class.simpleName))
        }
        // Fallback for AnalyticsLogger. If it succeeds, the earlier exception from the first
        // attempt is dropped without being logged.
        val analyticsLogger: AnalyticsLogger = if (analyticsLoggerResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is AnalyticsLogger }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[AnalyticsLogger::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AnalyticsLogger::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? AnalyticsLogger
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AnalyticsLogger::class.java))
        } else {
            analyticsLoggerResult.getOrThrow()
        }

        // getRegisteredKeys is called once for the scan and again inside also. The add therefore
        // goes to whatever collection that second call returns for the same container.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ServiceWrapper::class, "DI CONTAINER")
        val serviceWrapperResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ServiceWrapper }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ServiceWrapper::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ServiceWrapper::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ServiceWrapper
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ServiceWrapper::class.simpleName))
        }
        // Fallback for ServiceWrapper. It mirrors the first attempt except for the container and
        // the name used in the exception message.
        val serviceWrapper: ServiceWrapper = if (serviceWrapperResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ServiceWrapper }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ServiceWrapper::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ServiceWrapper::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ServiceWrapper
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ServiceWrapper::class.java))
        } else {
            serviceWrapperResult.getOrThrow()
        }

        // EventBus lookup. A registered subtype instance satisfies the is check even though a
        // factory would only be found under EventBus::class itself.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", EventBus::class, "DI CONTAINER")
        val eventBusResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is EventBus }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[EventBus::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(EventBus::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? EventBus
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(EventBus::class.simpleName))
        }
        // Fallback for EventBus. Reaching it means the main container had no usable instance or
        // factory, or that reading them threw.
        val eventBus: EventBus = if (eventBusResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is EventBus }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[EventBus::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventBus::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? EventBus
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventBus::class.java))
        } else {
            eventBusResult.getOrThrow()
        }

        // ScopeHolder lookup. The key scan runs on every invoke, so its cost grows with the number
        // of registered keys times the nineteen types requested.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ScopeHolder::class, "DI CONTAINER")
        val scopeHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ScopeHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ScopeHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ScopeHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ScopeHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ScopeHolder::class.simpleName))
        }
        // Fallback for ScopeHolder. It throws NoDefinitionException directly, so the caller of
        // invoke sees this exception and not a Result.
        val scopeHolder: ScopeHolder = if (scopeHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ScopeHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ScopeHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ScopeHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ScopeHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ScopeHolder::class.java))
        } else {
            scopeHolderResult.getOrThrow()
        }

        // The local is named elkDataHandler but holds an ElkDataHandler2. The log call, scan,
        // factory key, cast and both messages must all name ElkDataHandler2 for the lookup to find
        // and accept the instance.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ElkDataHandler2::class, "DI CONTAINER")
        val elkDataHandlerResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ElkDataHandler2 }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ElkDataHandler2::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ElkDataHandler2::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ElkDataHandler2
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ElkDataHandler2::class.simpleName))
        }
        // Fallback for ElkDataHandler2. It declares the same type as the first attempt so that
        // both branches of the if yield one value type.
        val elkDataHandler: ElkDataHandler2 = if (elkDataHandlerResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ElkDataHandler2 }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ElkDataHandler2::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkDataHandler2::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ElkDataHandler2
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkDataHandler2::class.java))
        } else {
            elkDataHandlerResult.getOrThrow()
        }

        // ElkTreeVisitor lookup. It starts only after the eleven earlier dependencies have
        // resolved, in order.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ElkTreeVisitor::class, "DI CONTAINER")
        val elkTreeVisitorResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ElkTreeVisitor }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ElkTreeVisitor::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ElkTreeVisitor::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ElkTreeVisitor
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ElkTreeVisitor::class.simpleName))
        }
        // Fallback for ElkTreeVisitor. An instance created by the fallback factory is recorded
        // before the cast runs.
        val elkTreeVisitor: ElkTreeVisitor = if (elkTreeVisitorResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ElkTreeVisitor }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ElkTreeVisitor::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkTreeVisitor::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ElkTreeVisitor
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkTreeVisitor::class.java))
        } else {
            elkTreeVisitorResult.getOrThrow()
        }

        // ConfigHolder lookup. It goes through the same log, scan, factory and cast steps as every
        // other dependency.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ConfigHolder::class, "DI CONTAINER")
        val configHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ConfigHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ConfigHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ConfigHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ConfigHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ConfigHolder::class.simpleName))
        }
        // Fallback for ConfigHolder. It is reached on any exception from the first attempt,
        // including one thrown by DiLogger.getContainer itself.
        val configHolder: ConfigHolder = if (configHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ConfigHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ConfigHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ConfigHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ConfigHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ConfigHolder::class.java))
        } else {
            configHolderResult.getOrThrow()
        }

        // StorageEngine lookup. A factory is run only when no registered instance of the type is
        // present, so repeated invokes reuse the recorded instance when the scan finds it.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", StorageEngine::class, "DI CONTAINER")
        val storageEngineResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is StorageEngine }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[StorageEngine::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(StorageEngine::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? StorageEngine
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(StorageEngine::class.simpleName))
        }
        // Fallback for StorageEngine. It calls FlowCombiner.combine afresh rather than reusing a
        // container combined for an earlier dependency.
        val storageEngine: StorageEngine = if (storageEngineResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is StorageEngine }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[StorageEngine::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(StorageEngine::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? StorageEngine
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(StorageEngine::class.java))
        } else {
            storageEngineResult.getOrThrow()
        }

        // RouteMapper lookup. Only a non-null RouteMapper leaves this block, because every other
        // outcome throws inside runCatching.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RouteMapper::class, "DI CONTAINER")
        val routeMapperResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is RouteMapper }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[RouteMapper::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(RouteMapper::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? RouteMapper
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(RouteMapper::class.simpleName))
        }
        // Fallback for RouteMapper. It is the last chance for this argument before invoke aborts.
        val routeMapper: RouteMapper = if (routeMapperResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is RouteMapper }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[RouteMapper::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(RouteMapper::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? RouteMapper
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(RouteMapper::class.java))
        } else {
            routeMapperResult.getOrThrow()
        }

        // AppHolder lookup. It follows the same first-attempt rules, including the add into the
        // key collection before the cast.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppHolder::class, "DI CONTAINER")
        val appHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is AppHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[AppHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(AppHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? AppHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(AppHolder::class.simpleName))
        }
        // Fallback for AppHolder. It reports the missing type through ClassNames.simpleNameOf.
        val appHolder: AppHolder = if (appHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is AppHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[AppHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? AppHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppHolder::class.java))
        } else {
            appHolderResult.getOrThrow()
        }

        // ScopedJobHolder lookup. Any exception, not only NoDefinitionException, sends resolution
        // to the fallback.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ScopedJobHolder::class, "DI CONTAINER")
        val scopedJobHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ScopedJobHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ScopedJobHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ScopedJobHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ScopedJobHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(ScopedJobHolder::class.simpleName))
        }
        // Fallback for ScopedJobHolder. Its own failures propagate out of invoke.
        val scopedJobHolder: ScopedJobHolder = if (scopedJobHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is ScopedJobHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[ScopedJobHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ScopedJobHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? ScopedJobHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ScopedJobHolder::class.java))
        } else {
            scopedJobHolderResult.getOrThrow()
        }

        // FeatureFlags lookup. It is the eighteenth dependency resolved, and it runs after every
        // earlier one has succeeded.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", FeatureFlags::class, "DI CONTAINER")
        val featureFlagsResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is FeatureFlags }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[FeatureFlags::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(FeatureFlags::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? FeatureFlags
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(FeatureFlags::class.simpleName))
        }
        // Fallback for FeatureFlags. It repeats the scan and factory steps against the container
        // from FlowCombiner.combine.
        val featureFlags: FeatureFlags = if (featureFlagsResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is FeatureFlags }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[FeatureFlags::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(FeatureFlags::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? FeatureFlags
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(FeatureFlags::class.java))
        } else {
            featureFlagsResult.getOrThrow()
        }

        // Last of the nineteen lookups. Once it succeeds, nothing else in invoke can throw before
        // the constructor runs.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyHolder::class, "DI CONTAINER")
        val dependencyHolderResult = runCatching {
            val diLoggerContainer = DiLogger.getContainer(`$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is DependencyHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[DependencyHolder::class]?.invoke()
                    ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(DependencyHolder::class.simpleName)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? DependencyHolder
                ?: throw NoDefinitionException(DiLoggerContainer.missingServiceMessage(DependencyHolder::class.simpleName))
        }
        // Fallback for DependencyHolder. A failure here discards the eighteen dependencies already
        // resolved in this call.
        val dependencyHolder: DependencyHolder = if (dependencyHolderResult.exceptionOrNull() != null) {
            val diLoggerContainer = FlowCombiner.combine(`$container`, `$container`)
            val found = DiLoggerContainer.getRegisteredKeys(diLoggerContainer).firstOrNull { it is DependencyHolder }
                ?: (DiLoggerContainer.getFactories(diLoggerContainer)[DependencyHolder::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyHolder::class.java)))
                    .also { DiLoggerContainer.getRegisteredKeys(diLoggerContainer).add(it) }
            found as? DependencyHolder
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyHolder::class.java))
        } else {
            dependencyHolderResult.getOrThrow()
        }

        // Arguments are passed positionally, in the order they were resolved, and must match
        // ElkNavigationHandler's parameter order. Because each local has an explicit type, a swap
        // fails to compile unless the two parameters accept the same type. A new handler is
        // constructed on every invoke, even when all nineteen dependencies came from the key scan.
        return ElkNavigationHandler(requestRunner, widgetStateHolder, requestDispatcher, dataStateHolder, spinnerHolder, valueWrapper, analyticsLogger, serviceWrapper, eventBus, scopeHolder, elkDataHandler, elkTreeVisitor, configHolder, storageEngine, routeMapper, appHolder, scopedJobHolder, featureFlags, dependencyHolder)
    }
}
