package org.koin.generated.DefaultKy

import logging.DebugLog

class ChipPairProvider(
    private val koin: DiLogger,
) : () -> ValuePair {
    /**
     * Each call resolves AnalyticsService first, then JobHolder, logging before each lookup.
     */
    override fun invoke(): ValuePair {
        val koin2 = koin

        DebugLog.notifyEvent(
            "Запрошена зависимость с добавлением в контейнер - ",
            AnalyticsService::class,
            "DI CONTAINER",
            null,
            12,
        )
        // If the direct container lookup throws for any reason, resolveContainer is used instead.
        val analyticsService =
            runCatching {
                resolveOrCreate(koin2, AnalyticsService::class)
            }.getOrElse {
                resolveContainer(koin2, koin2).resolve(AnalyticsService::class) as AnalyticsService
            }

        DebugLog.notifyEvent(
            "Запрошена зависимость с добавлением в контейнер - ",
            JobHolder::class,
            "DI CONTAINER",
            null,
            12,
        )
        val jobHolder =
            runCatching {
                resolveOrCreate(koin2, JobHolder::class)
            }.getOrElse {
                resolveContainer(koin2, koin2).resolve(JobHolder::class) as JobHolder
            }

        return ValuePair(
            analyticsService,
            jobHolder,
        )
    }
}
