package analytics

import android.content.Context
import chat.entry.ClientMessageEntry
import conversion.ConversionInput
import conversion.Converters
import definitions.ModuleDefinitions
import handlers.HandledEvent
import logging.AppLog
import app.filter.period.NotificationDomainModel
import org.koin.core.module.Module
import projection.ProjectionInput
import projection.Projections
import provided.ProvidedComponent
import provided.ProvidedController
import provided.ProvidedHandler
import provided.ProvidedService
import results.ResultEvent
import ru.zenvenix.data.database.entity.NotificationEntity
import sources.ItemSource
import transform.TransformInput
import transform.Transformers

/**
 * The rest of [AnalyticsEventMapper.invoke]: ids 17 to 20, 22 to 28 and the module setup (every other id),
 * whose bodies need classes that are still out of the build (this file is on out-of-build.txt). Each branch
 * goes back into AnalyticsEventMapper when its classes come in.
 */
internal fun AnalyticsEventMapper.invokeRest(arg: Any?): Any? {
        return when (id) {
            17 -> Converters.fromEntry(arg as ItemSource.Entry)
            18 -> Converters.fromInput(arg as ConversionInput)
            19 -> Converters.fromInputAlternative(arg as ConversionInput)
            20 -> {
                // A null entry is logged and yields null instead of throwing.
                val entry = arg as ClientMessageEntry?
                if (entry != null) {
                    entry.content.toMessage()
                } else {
                    AppLog.log("There is unhandled type of client text message")
                    null
                }
            }
            22 -> {
                arg as HandledEvent
                Unit
            }
            23 -> Transformers.fromInput(arg as TransformInput)
            24 -> Transformers.fromInputAlternative(arg as TransformInput)
            25 -> {
                // The context is only type-checked; the result does not depend on it.
                arg as Context
                rj.s_2.a
            }
            26 -> {
                arg as ResultEvent
                Unit
            }
            27 -> Projections.fromInput(arg as ProjectionInput)
            28 -> {
                val entity = arg as NotificationEntity
                // The third argument is always true, whatever the entity holds. The other fields
                // are copied from the entity in this order.
                NotificationDomainModel(
                    entity.id,
                    entity.type,
                    true,
                    entity.body,
                    entity.timestamp,
                    entity.title,
                    entity.payload
                )
            }
            else -> {
                // Any id outside 0 to 28 lands here and must be given a Koin Module. Each of the
                // four types is registered as a factory, so every resolution creates a new
                // instance.
                val module = arg as Module
                module.factory<ProvidedComponent>(definition = ModuleDefinitions(5))
                module.factory<ProvidedService>(definition = ModuleDefinitions(6))
                module.factory<ProvidedHandler>(definition = ModuleDefinitions(7))
                module.factory<ProvidedController>(definition = ModuleDefinitions(8))
                Unit
            }
        }
}
