/*
 * Builds a LinkInformationHandler from five dependencies: DataRep, FileStorageService_,
 * MeterRepoClass, MeterServiceNeww and ObjectProfileService. They are resolved one after another
 * from the DiLogger passed to the constructor, and each goes through the same two-stage lookup.
 * That lookup takes an existing instance from the container, or else runs the registered factory
 * and adds its product to the container's instances so later requests share it. The constructor is
 * reached only when all five succeed. The first dependency that neither container can supply ends
 * the call with NoDefinitionException, while instances cached for earlier dependencies stay in
 * their containers.
 */
package org.koin.generated.DefaultKy

import d5.a_2

/**
 * A provider can be invoked repeatedly, and each call reads container.diContainer again, so it
 * sees instances added since the previous call.
 */
class LinkHandlerProvider(private val container: DiLogger) : () -> LinkInformationHandler {
    override fun invoke(): LinkInformationHandler {
        // Each dependency is taken from the scope's container first and, if that fails, from the combined container.
        a_2.v("Запрошена зависимость с добавлением в контейнер - ", DataRep::class, "DI CONTAINER", null, 12)
        // runCatching turns any throwable from the lookup, the factory call or the cast into a
        // failed Result, so a factory that throws is handled the same way as a missing one.
        val linkRepositoryResult = runCatching {
            val diContainer = container.diContainer
            // firstOrNull also matches subclasses and returns the earliest match in list order.
            // For example, with instances [x, repoA, repoB] where both repos are DataRep, repoA is
            // returned and no factory runs.
            val instance = diContainer.instances.firstOrNull { it is DataRep } ?: run {
                // Factories are looked up by the exact class key, so one registered under a
                // supertype or subtype is not found here.
                val created = diContainer.factories[DataRep::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingMessage(DataRep::class.simpleName))
                diContainer.instances.add(created)
                created
            }
            instance as? DataRep
                ?: throw NoDefinitionException(DiContainer.missingMessage(DataRep::class.simpleName))
        }
        // exceptionOrNull is non-null only for a failed Result, and that exception is dropped in
        // favour of whatever the fallback lookup produces.
        val linkRepository = if (linkRepositoryResult.exceptionOrNull() != null) {
            // The fallback is not wrapped in runCatching. A NoDefinitionException here is built
            // with DefinitionMessages.forClass instead of DiContainer.missingMessage, and it
            // propagates out of invoke.
            val diContainer = FlowCombiner.combine(container, container)
            val instance = diContainer.instances.firstOrNull { it is DataRep } ?: run {
                val created = diContainer.factories[DataRep::class]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.forClass(DataRep::class.java))
                diContainer.instances.add(created)
                created
            }
            instance as? DataRep
                ?: throw NoDefinitionException(DefinitionMessages.forClass(DataRep::class.java))
        } else {
            // getOrThrow cannot throw on this branch, because the failure case was taken above.
            linkRepositoryResult.getOrThrow()
        }

        // This is the same two-stage lookup keyed on FileStorageService_, and it runs only after
        // DataRep has resolved.
        a_2.v("Запрошена зависимость с добавлением в контейнер - ", FileStorageService_::class, "DI CONTAINER", null, 12)
        val fileStorageServiceResult = runCatching {
            val diContainer = container.diContainer
            val instance = diContainer.instances.firstOrNull { it is FileStorageService_ } ?: run {
                val created = diContainer.factories[FileStorageService_::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingMessage(FileStorageService_::class.simpleName))
                diContainer.instances.add(created)
                created
            }
            instance as? FileStorageService_
                ?: throw NoDefinitionException(DiContainer.missingMessage(FileStorageService_::class.simpleName))
        }
        val fileStorageService = if (fileStorageServiceResult.exceptionOrNull() != null) {
            val diContainer = FlowCombiner.combine(container, container)
            val instance = diContainer.instances.firstOrNull { it is FileStorageService_ } ?: run {
                val created = diContainer.factories[FileStorageService_::class]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.forClass(FileStorageService_::class.java))
                diContainer.instances.add(created)
                created
            }
            instance as? FileStorageService_
                ?: throw NoDefinitionException(DefinitionMessages.forClass(FileStorageService_::class.java))
        } else {
            fileStorageServiceResult.getOrThrow()
        }

        // dailyProfileService holds the MeterRepoClass instance and is passed as the third
        // constructor argument.
        a_2.v("Запрошена зависимость с добавлением в контейнер - ", MeterRepoClass::class, "DI CONTAINER", null, 12)
        val dailyProfileServiceResult = runCatching {
            val diContainer = container.diContainer
            val instance = diContainer.instances.firstOrNull { it is MeterRepoClass } ?: run {
                val created = diContainer.factories[MeterRepoClass::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingMessage(MeterRepoClass::class.simpleName))
                diContainer.instances.add(created)
                created
            }
            instance as? MeterRepoClass
                ?: throw NoDefinitionException(DiContainer.missingMessage(MeterRepoClass::class.simpleName))
        }
        val dailyProfileService = if (dailyProfileServiceResult.exceptionOrNull() != null) {
            val diContainer = FlowCombiner.combine(container, container)
            val instance = diContainer.instances.firstOrNull { it is MeterRepoClass } ?: run {
                val created = diContainer.factories[MeterRepoClass::class]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.forClass(MeterRepoClass::class.java))
                diContainer.instances.add(created)
                created
            }
            instance as? MeterRepoClass
                ?: throw NoDefinitionException(DefinitionMessages.forClass(MeterRepoClass::class.java))
        } else {
            dailyProfileServiceResult.getOrThrow()
        }

        // meterStorageService holds the MeterServiceNeww instance. A failure here leaves the
        // DataRep, FileStorageService_ and MeterRepoClass instances already cached.
        a_2.v("Запрошена зависимость с добавлением в контейнер - ", MeterServiceNeww::class, "DI CONTAINER", null, 12)
        val meterStorageServiceResult = runCatching {
            val diContainer = container.diContainer
            val instance = diContainer.instances.firstOrNull { it is MeterServiceNeww } ?: run {
                val created = diContainer.factories[MeterServiceNeww::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingMessage(MeterServiceNeww::class.simpleName))
                diContainer.instances.add(created)
                created
            }
            instance as? MeterServiceNeww
                ?: throw NoDefinitionException(DiContainer.missingMessage(MeterServiceNeww::class.simpleName))
        }
        val meterStorageService = if (meterStorageServiceResult.exceptionOrNull() != null) {
            val diContainer = FlowCombiner.combine(container, container)
            val instance = diContainer.instances.firstOrNull { it is MeterServiceNeww } ?: run {
                val created = diContainer.factories[MeterServiceNeww::class]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.forClass(MeterServiceNeww::class.java))
                diContainer.instances.add(created)
                created
            }
            instance as? MeterServiceNeww
                ?: throw NoDefinitionException(DefinitionMessages.forClass(MeterServiceNeww::class.java))
        } else {
            meterStorageServiceResult.getOrThrow()
        }

        // ObjectProfileService is resolved last, so its factory never runs if an earlier
        // dependency fails in both containers.
        a_2.v("Запрошена зависимость с добавлением в контейнер - ", ObjectProfileService::class, "DI CONTAINER", null, 12)
        val objectProfileServiceResult = runCatching {
            val diContainer = container.diContainer
            val instance = diContainer.instances.firstOrNull { it is ObjectProfileService } ?: run {
                val created = diContainer.factories[ObjectProfileService::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingMessage(ObjectProfileService::class.simpleName))
                diContainer.instances.add(created)
                created
            }
            instance as? ObjectProfileService
                ?: throw NoDefinitionException(DiContainer.missingMessage(ObjectProfileService::class.simpleName))
        }
        val objectProfileService = if (objectProfileServiceResult.exceptionOrNull() != null) {
            val diContainer = FlowCombiner.combine(container, container)
            val instance = diContainer.instances.firstOrNull { it is ObjectProfileService } ?: run {
                val created = diContainer.factories[ObjectProfileService::class]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.forClass(ObjectProfileService::class.java))
                diContainer.instances.add(created)
                created
            }
            instance as? ObjectProfileService
                ?: throw NoDefinitionException(DefinitionMessages.forClass(ObjectProfileService::class.java))
        } else {
            objectProfileServiceResult.getOrThrow()
        }

        // Arguments are passed by position, so reordering the five blocks above leaves this call
        // unchanged but changes which failure is reported first.
        return org.koin.generated.DefaultKy.LinkInformationHandler(
            linkRepository,
            fileStorageService,
            dailyProfileService,
            meterStorageService,
            objectProfileService,
        )
    }
}
