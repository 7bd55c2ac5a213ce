/*
 * Builds a ConfigService2 by resolving its 21 constructor arguments one after another and passing
 * them in that order. Each argument goes through the same two stages. First comes a guarded
 * attempt against the scope taken from the container, where any failure is swallowed. Then comes
 * an unguarded attempt against a holder returned by FlowCombiner.combine. In both stages an object
 * already in the instance list wins; otherwise the factory stored under the type's KClass runs and
 * its result is appended to that list. Callers obtain the service by invoking this object as a
 * no-argument function.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.ClassNames.simpleNameOf

import logging.DebugLog

// Each dependency is looked up in the container's scope first; if that fails, it is resolved again from the combined scope.
class ResolvedDependencies(
    @JvmField val container: DiLogger,
) : Function0<ConfigService2> {
    /**
     * Runs every lookup on each call and builds a new ConfigService2 each time. The arguments are
     * shared between calls only as far as the instance lists still hold the objects cached
     * earlier. If an argument is found in neither place, the fallback stage throws
     * NoDefinitionException out of invoke, and arguments resolved before that point stay cached.
     */
    override fun invoke(): ConfigService2 {
        // The KClass is the log payload and the key into the factory table. The is-checks and
        // casts below test the class directly, so all of them must name the same type.
        val type0 = SecondaryDependencyWrapper::class
        // Verbose entry under the "DI CONTAINER" tag, written before either stage runs. It appears
        // once per dependency even when resolution later fails.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type0, "DI CONTAINER", null, 12)
        // runCatching turns any Throwable raised in this block into a failed Result. That includes
        // the NoDefinitionException thrown below and any exception raised inside the factory
        // itself, so none of them leaves invoke from here.
        val result0 = runCatching {
            // The scope is fetched anew for each dependency rather than once per invoke. Each
            // lookup therefore searches whatever scope the container hands back at that moment.
            val scope = DiLogger.getContainer(container)
            // An is-check also accepts subclass instances, and firstOrNull returns the earliest
            // match in list order, so an object already in the list always beats the factory.
            // Example: if the list already holds a SecondaryDependencyWrapper, that object is
            // reused and no factory runs.
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is SecondaryDependencyWrapper }
            if (instance == null) {
                // A factory missing for this KClass gives null, which raises
                // NoDefinitionException. The runCatching above catches it and turns it into the
                // fallback path.
                instance = DependencyScope.getFactories(scope)[type0]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type0.simpleName))
                // Appending caches the new object, so the next request for this type, in this call
                // or a later one, finds it through the list search and skips the factory. The
                // append happens before the type check that follows.
                DependencyScope.getInstances(scope).add(instance)
            }
            // A list hit has already passed the is-check, so this cast can fail only for an object
            // the factory produced. On failure runCatching captures the exception again, and the
            // object appended just above stays in the list.
            instance as? SecondaryDependencyWrapper
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type0.simpleName))
        }
        // Declared without a value and assigned exactly once in one of the two branches below,
        // which lets it remain a val.
        val _ctor_param_0: SecondaryDependencyWrapper
        // A non-null exception means stage one failed for any reason, from a missing definition to
        // a throwing factory. That exception is dropped and never reaches the caller or the log.
        if (result0.exceptionOrNull() != null) {
            // The fallback holder is built from the same container passed twice. It is requested
            // per dependency and only on this path, so a successful first stage never calls
            // FlowCombiner.
            val holder = FlowCombiner.combine(container, container)
            // Same list-then-factory order as the first stage, but nothing here is wrapped. Any
            // failure propagates out of invoke and stops construction of ConfigService2.
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is SecondaryDependencyWrapper }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type0]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(SecondaryDependencyWrapper::class.java))
                // Caches into the holder's list, not the scope's. A later invoke still tries the
                // scope first and reaches this object only after the scope fails again.
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_0 = instance as? SecondaryDependencyWrapper
                ?: throw NoDefinitionException(simpleNameOf(SecondaryDependencyWrapper::class.java))
        } else {
            // The Result is known to be a success here, so getOrThrow just unwraps the value and
            // cannot throw.
            _ctor_param_0 = result0.getOrThrow()
        }

        // Second argument. Resolution is strictly sequential, so by now the first argument has
        // been found or created and cached in one of the two lists.
        val type1 = ConfigDependency2::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type1, "DI CONTAINER", null, 12)
        // Worked case: the scope list is empty and the scope has no ConfigDependency2 factory.
        // This block throws and result1 fails. The fallback then finds or creates the object in
        // the combined holder, or throws with the class's simple name.
        val result1 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency2 }
            if (instance == null) {
                // Worked case: on a first invoke with an empty scope list but a registered
                // ConfigDependency2 factory, the factory runs once and its result is appended. A
                // second invoke finds that object in the list and skips the factory.
                instance = DependencyScope.getFactories(scope)[type1]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type1.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency2
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type1.simpleName))
        }
        val _ctor_param_1: ConfigDependency2
        if (result1.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency2 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type1]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency2::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_1 = instance as? ConfigDependency2
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency2::class.java))
        } else {
            _ctor_param_1 = result1.getOrThrow()
        }

        // Third argument, resolved with the same steps as the first. If a factory runs for it, it
        // runs after any factories run for the two earlier types.
        val type2 = ConfigDependency3::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type2, "DI CONTAINER", null, 12)
        val result2 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency3 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type2]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type2.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency3
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type2.simpleName))
        }
        val _ctor_param_2: ConfigDependency3
        if (result2.exceptionOrNull() != null) {
            // Reached only when the ConfigDependency3 lookup in the scope failed. The holder
            // reference is local to this branch and is not reused for later types.
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency3 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type2]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency3::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_2 = instance as? ConfigDependency3
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency3::class.java))
        } else {
            _ctor_param_2 = result2.getOrThrow()
        }

        // Fourth argument. If this type is defined nowhere, invoke throws here, but objects
        // created for the first three types stay in their lists and are reused on the next call.
        val type3 = ConfigDependency4::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type3, "DI CONTAINER", null, 12)
        val result3 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency4 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type3]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type3.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency4
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type3.simpleName))
        }
        val _ctor_param_3: ConfigDependency4
        if (result3.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency4 }
            if (instance == null) {
                // On this path the holder's factory runs even if the scope's factory already ran
                // and threw. One request can therefore execute two factories for the same type.
                instance = DependencyScope.getFactories(holder)[type3]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency4::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_3 = instance as? ConfigDependency4
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency4::class.java))
        } else {
            _ctor_param_3 = result3.getOrThrow()
        }

        // Fifth argument. A ConfigDependency5 object, or a subclass instance, already in the scope
        // list is returned without calling any factory.
        val type4 = ConfigDependency5::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type4, "DI CONTAINER", null, 12)
        val result4 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency5 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type4]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type4.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency5
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type4.simpleName))
        }
        val _ctor_param_4: ConfigDependency5
        if (result4.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency5 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type4]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency5::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_4 = instance as? ConfigDependency5
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency5::class.java))
        } else {
            _ctor_param_4 = result4.getOrThrow()
        }

        // Sixth argument. A factory that throws while building this type in the scope does not
        // stop invoke; the same type is then requested from the combined holder.
        val type5 = ConfigDependency6::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type5, "DI CONTAINER", null, 12)
        val result5 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency6 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type5]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type5.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency6
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type5.simpleName))
        }
        val _ctor_param_5: ConfigDependency6
        if (result5.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency6 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type5]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency6::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_5 = instance as? ConfigDependency6
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency6::class.java))
        } else {
            _ctor_param_5 = result5.getOrThrow()
        }

        // Seventh argument. A success in the first stage skips FlowCombiner.combine entirely for
        // this type.
        val type6 = ConfigDependency7::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type6, "DI CONTAINER", null, 12)
        val result6 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency7 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type6]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type6.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency7
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type6.simpleName))
        }
        val _ctor_param_6: ConfigDependency7
        if (result6.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency7 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type6]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency7::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_6 = instance as? ConfigDependency7
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency7::class.java))
        } else {
            _ctor_param_6 = result6.getOrThrow()
        }

        // Eighth argument. Its log entry is written even if an earlier argument's fallback had to
        // build a holder, because each block starts from a clean state.
        val type7 = ConfigDependency8::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type7, "DI CONTAINER", null, 12)
        val result7 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency8 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type7]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type7.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency8
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type7.simpleName))
        }
        val _ctor_param_7: ConfigDependency8
        if (result7.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency8 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type7]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency8::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_7 = instance as? ConfigDependency8
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency8::class.java))
        } else {
            _ctor_param_7 = result7.getOrThrow()
        }

        // Ninth argument. Nothing is logged after the verbose entry above, on success or failure,
        // so a fallback to the combined holder is not visible in the log.
        val type8 = ConfigDependency9::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type8, "DI CONTAINER", null, 12)
        val result8 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency9 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type8]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type8.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency9
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type8.simpleName))
        }
        val _ctor_param_8: ConfigDependency9
        if (result8.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency9 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type8]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency9::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_8 = instance as? ConfigDependency9
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency9::class.java))
        } else {
            _ctor_param_8 = result8.getOrThrow()
        }

        // Tenth argument. Same two-stage lookup, with the fallback's NoDefinitionException naming
        // ConfigDependency10 through simpleNameOf.
        val type9 = ConfigDependency10::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type9, "DI CONTAINER", null, 12)
        val result9 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency10 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type9]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type9.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency10
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type9.simpleName))
        }
        val _ctor_param_9: ConfigDependency10
        if (result9.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency10 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type9]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency10::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_9 = instance as? ConfigDependency10
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency10::class.java))
        } else {
            _ctor_param_9 = result9.getOrThrow()
        }

        // Eleventh argument. Objects created in the first stage land in the scope list and those
        // from the fallback land in the holder list, so each list can end up holding its own
        // object of this type.
        val type10 = ConfigDependency11::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type10, "DI CONTAINER", null, 12)
        val result10 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency11 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type10]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type10.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency11
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type10.simpleName))
        }
        val _ctor_param_10: ConfigDependency11
        if (result10.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency11 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type10]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency11::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_10 = instance as? ConfigDependency11
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency11::class.java))
        } else {
            _ctor_param_10 = result10.getOrThrow()
        }

        // Twelfth argument. Its value fills _ctor_param_11, since the slot numbers start at zero.
        val type11 = ConfigDependency12::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type11, "DI CONTAINER", null, 12)
        val result11 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency12 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type11]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type11.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency12
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type11.simpleName))
        }
        val _ctor_param_11: ConfigDependency12
        if (result11.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency12 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type11]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency12::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_11 = instance as? ConfigDependency12
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency12::class.java))
        } else {
            _ctor_param_11 = result11.getOrThrow()
        }

        // Thirteenth argument. The scope list searched here may already contain objects appended
        // by the twelve lookups before it, and the is-check matches only instances of this type.
        val type12 = ConfigDependency13::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type12, "DI CONTAINER", null, 12)
        val result12 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency13 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type12]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type12.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency13
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type12.simpleName))
        }
        val _ctor_param_12: ConfigDependency13
        if (result12.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency13 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type12]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency13::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_12 = instance as? ConfigDependency13
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency13::class.java))
        } else {
            _ctor_param_12 = result12.getOrThrow()
        }

        // Fourteenth argument. In the fallback, a list hit has already passed the is-check, so the
        // cast's throw is reached only when the holder's factory returns an object of another
        // type.
        val type13 = ConfigDependency14::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type13, "DI CONTAINER", null, 12)
        val result13 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency14 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type13]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type13.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency14
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type13.simpleName))
        }
        val _ctor_param_13: ConfigDependency14
        if (result13.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency14 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type13]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency14::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_13 = instance as? ConfigDependency14
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency14::class.java))
        } else {
            _ctor_param_13 = result13.getOrThrow()
        }

        // Fifteenth argument. With no cached object and no factory for this type in either place,
        // invoke ends here with NoDefinitionException and the later arguments are never looked up.
        val type14 = ConfigDependency15::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type14, "DI CONTAINER", null, 12)
        val result14 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency15 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type14]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type14.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency15
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type14.simpleName))
        }
        val _ctor_param_14: ConfigDependency15
        if (result14.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency15 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type14]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency15::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_14 = instance as? ConfigDependency15
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency15::class.java))
        } else {
            _ctor_param_14 = result14.getOrThrow()
        }

        // Sixteenth argument. This lookup and the ones after it search lists that may already hold
        // whatever the earlier steps appended.
        val type15 = ConfigDependency16::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type15, "DI CONTAINER", null, 12)
        val result15 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency16 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type15]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type15.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency16
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type15.simpleName))
        }
        val _ctor_param_15: ConfigDependency16
        if (result15.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency16 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type15]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency16::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_15 = instance as? ConfigDependency16
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency16::class.java))
        } else {
            _ctor_param_15 = result15.getOrThrow()
        }

        // Seventeenth argument, resolved like the others. Only the KClass, the is-check and the
        // cast target change from block to block, and all three must stay in step.
        val type16 = ConfigDependency17::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type16, "DI CONTAINER", null, 12)
        val result16 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency17 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type16]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type16.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency17
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type16.simpleName))
        }
        val _ctor_param_16: ConfigDependency17
        if (result16.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency17 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type16]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency17::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_16 = instance as? ConfigDependency17
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency17::class.java))
        } else {
            _ctor_param_16 = result16.getOrThrow()
        }

        // Eighteenth argument. runCatching catches any Throwable, Errors included, so even an
        // Error thrown while building this type in the scope sends it to the fallback.
        val type17 = ConfigDependency18::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type17, "DI CONTAINER", null, 12)
        val result17 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency18 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type17]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type17.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency18
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type17.simpleName))
        }
        val _ctor_param_17: ConfigDependency18
        if (result17.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency18 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type17]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency18::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_17 = instance as? ConfigDependency18
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency18::class.java))
        } else {
            _ctor_param_17 = result17.getOrThrow()
        }

        // Nineteenth argument. If its first stage fails, FlowCombiner.combine is called again for
        // it, separately from any call made for earlier types.
        val type18 = ConfigDependency19::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type18, "DI CONTAINER", null, 12)
        val result18 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency19 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type18]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type18.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency19
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type18.simpleName))
        }
        val _ctor_param_18: ConfigDependency19
        if (result18.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency19 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type18]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency19::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_18 = instance as? ConfigDependency19
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency19::class.java))
        } else {
            _ctor_param_18 = result18.getOrThrow()
        }

        // Twentieth argument. Its value is bound to _ctor_param_19 in exactly one branch, either
        // from the fallback or from the unwrapped success.
        val type19 = ConfigDependency20::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type19, "DI CONTAINER", null, 12)
        val result19 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency20 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type19]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type19.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency20
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type19.simpleName))
        }
        val _ctor_param_19: ConfigDependency20
        if (result19.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency20 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type19]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency20::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_19 = instance as? ConfigDependency20
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency20::class.java))
        } else {
            _ctor_param_19 = result19.getOrThrow()
        }

        // Twenty-first and last argument. Once it resolves, every slot is definitely assigned and
        // the constructor call below can run.
        val type20 = ConfigDependency21::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type20, "DI CONTAINER", null, 12)
        val result20 = runCatching {
            val scope = DiLogger.getContainer(container)
            var instance = DependencyScope.getInstances(scope).firstOrNull { it is ConfigDependency21 }
            if (instance == null) {
                instance = DependencyScope.getFactories(scope)[type20]?.invoke()
                    ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type20.simpleName))
                DependencyScope.getInstances(scope).add(instance)
            }
            instance as? ConfigDependency21
                ?: throw NoDefinitionException(DependencyScope.missingServiceMessage(type20.simpleName))
        }
        val _ctor_param_20: ConfigDependency21
        if (result20.exceptionOrNull() != null) {
            val holder = FlowCombiner.combine(container, container)
            var instance = DependencyScope.getInstances(holder).firstOrNull { it is ConfigDependency21 }
            if (instance == null) {
                instance = DependencyScope.getFactories(holder)[type20]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ConfigDependency21::class.java))
                DependencyScope.getInstances(holder).add(instance)
            }
            _ctor_param_20 = instance as? ConfigDependency21
                ?: throw NoDefinitionException(simpleNameOf(ConfigDependency21::class.java))
        } else {
            _ctor_param_20 = result20.getOrThrow()
        }

        // Arguments are passed by position, so slot 0 through slot 20 must match ConfigService2's
        // parameter order. Reordering the blocks above changes which factories run first, but not
        // this mapping.
        val result = ConfigService2(
            _ctor_param_0, _ctor_param_1, _ctor_param_2, _ctor_param_3, _ctor_param_4, _ctor_param_5,
            _ctor_param_6, _ctor_param_7, _ctor_param_8, _ctor_param_9, _ctor_param_10, _ctor_param_11,
            _ctor_param_12, _ctor_param_13, _ctor_param_14, _ctor_param_15, _ctor_param_16, _ctor_param_17,
            _ctor_param_18, _ctor_param_19, _ctor_param_20,
        )
        // The service object itself is not appended to either instance list, so each call to
        // invoke returns a different object.
        return result
    }
}
