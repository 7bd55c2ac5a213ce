/*
 * Builds a ValuePair from an AnalyticsService and a JobHolder resolved through the given DiLogger.
 * Each lookup is logged first. It then tries the container from getContainer(), and falls back to
 * resolveContainer if that throws.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ChipPairProvider(
    private val koin: DiLogger,
) : () -> ValuePair {
    override fun invoke(): ValuePair {
        val koin2 = koin

        DebugLog.notifyEvent(
            "Запрошена зависимость с добавлением в контейнер - ",
            AnalyticsService::class,
            "DI CONTAINER",
            null,
            12,
        )
        // runCatching also catches a ClassCastException from the cast, so a wrong type reaches the
        // fallback; errors in the fallback propagate.
        val analyticsService =
            runCatching {
                koin2.getContainer().resolve(AnalyticsService::class) as AnalyticsService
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
                koin2.getContainer().resolve(JobHolder::class) as JobHolder
            }.getOrElse {
                resolveContainer(koin2, koin2).resolve(JobHolder::class) as JobHolder
            }

        // AnalyticsService goes first and JobHolder second.
        return ValuePair(
            analyticsService,
            jobHolder,
        )
    }
}
