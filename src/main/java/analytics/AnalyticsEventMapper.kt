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

// Several single-argument lambdas sharing one class; id selects the body.
class AnalyticsEventMapper(val id: Int) : (Any?) -> Any? {
    /**
     * Each branch casts arg to the type it expects, so a wrong type throws ClassCastException. Ids
     * 0 to 28 have their own bodies, and every other id falls through to the module setup.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Builder ids 0, 2, 5, 7, 9, 11 and 14 each use the next id to fill params, then nest
            // them as screens[screen][key]. For example, id 0 gives screens["checkout"] =
            // {"button": {"button_name": "choose_pharmacy"}}.
            0 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(1)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                // Assigning screens[screen] replaces any map already stored for that screen. Ids
                // 7, 9, 11 and 14 all write "main", so on one builder only the last one applied
                // remains.
                screens["checkout"] = map
                Unit
            }
            1 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "choose_pharmacy"
                Unit
            }
            2 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(3)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                screens["profile"] = map
                Unit
            }
            3 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "login"
                Unit
            }
            4 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "filter"
                Unit
            }
            5 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(6)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                screens["results"] = map
                Unit
            }
            6 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "filter_goods"
                Unit
            }
            7 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(8)
                val params = ParameterMap()
                fill(params)
                map["button"] = params.parameters
                screens["main"] = map
                Unit
            }
            8 -> {
                val params = arg as ParameterMap
                params.parameters["button_name"] = "login"
                Unit
            }
            9 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(10)
                val params = ParameterMap()
                fill(params)
                map["search_QR"] = params.parameters
                screens["main"] = map
                Unit
            }
            // Adds nothing to params, so "search_QR" maps to params exactly as the builder created
            // them.
            10 -> {
                arg as ParameterMap
                Unit
            }
            11 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(12)
                val params = ParameterMap()
                fill(params)
                map["search_voice"] = params.parameters
                screens["main"] = map
                Unit
            }
            12 -> {
                arg as ParameterMap
                Unit
            }
            13 -> {
                val params = arg as ParameterMap
                params.parameters["search_bar_object"] = "goods"
                Unit
            }
            14 -> {
                val event = arg as ParameterBuilder
                val screens = event.parameters
                val map = LinkedHashMap<String, Any?>()
                val fill: (Any?) -> Any? = AnalyticsEventMapper(15)
                val params = ParameterMap()
                fill(params)
                map["search_bar"] = params.parameters
                screens["main"] = map
                Unit
            }
            15 -> {
                val params = arg as ParameterMap
                params.parameters["search_bar_object"] = "goods"
                Unit
            }
            // Formats one byte as two lowercase hex digits. Negative bytes are taken unsigned: 10
            // gives "0a" and -1 gives "ff".
            16 -> "%02x".format(arg as Byte)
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
            21 -> "%02x".format(arg as Byte)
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
}
