package app.catalog.model

import app.selnerex.MedicineRepository
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.liveData
import android.app.Application
import app.bonus.bonusProgramModule
import app.catalog.di.catalogModule
import app.config.defaultModules
import app.main.mainModule
import app.banner.action.bannersModule
import app.di.appStorageModule
import app.di.authModule
import app.di.cartModule
import app.di.checkoutModule
import app.di.coroutineScopesModule
import app.di.favoritesModule
import app.di.notificationsModule
import app.di.ordersModule
import app.di.paymentModule
import app.di.productModule
import app.di.profileEditModule
import app.di.profileModule
import app.di.promotionsModule
import app.di.searchModule
import app.di.storesModule
import app.filter.di.filterModule
import app.selnerex.di.selneRexModule
import app.webview.di.webviewModule
import chat.di.chatModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam

/**
 * Single-argument callback; [arity] selects which behaviour is applied to the captured [function].
 */
class FunctionAdapter(
    val function: Any?,
    val arity: Int,
) : Function1<Any?, Any?> {

    /**
     * Casts to function types cannot be checked at runtime, so a wrong type fails only when it is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {

        // Each arity fixes the types of both function and p1, and a mismatch throws
        // ClassCastException. Branches that act only by side effect return Unit.
        return when (arity) {
            // Arities 2, 3, 12, 19, 20 and 21 were the served libraries' own lambdas (coroutines'
            // future and Play-services task cancellation, Compose's font resolver, recomposer and
            // snapshot-flow read set), which those libraries hold; nothing in the program creates them.
            // A collection that contains itself prints a placeholder instead of recursing forever.
            // A null p1 prints "null".
        7 -> {
            val repository = function as MedicineRepository
            val query = p1 as String
            // Page size 10. Unlike arity 5, the result is not cached in any scope.
            Pager(PagingConfig(pageSize = 10)) { repository.createSearchPagingSource(query) }.liveData
        }
            25 -> if (p1 === function) "(this Collection)" else p1.toString()
            // Formats the entry as key=value. A key or value that is the map itself becomes "(this
            // Map)" to avoid recursion.
            26 -> buildString {
                val (key, value) = p1 as Map.Entry<*, *>
                append(if (key === function) "(this Map)" else key)
                append('=')
                append(if (value === function) "(this Map)" else value)
            }
            10 -> {
                val application = function as Application
                val koinApplication = p1 as KoinApplication
                // Logging is at DEBUG level.
                koinApplication.androidLogger(Level.DEBUG)
                koinApplication.androidContext(application)
                // defaultModules are added after all the listed modules.
                koinApplication.modules(
                    listOf(
                        ordersModule, paymentModule, coroutineScopesModule, promotionsModule, cartModule,
                        favoritesModule, productModule, profileEditModule, appStorageModule, searchModule,
                        profileModule, storesModule, notificationsModule, authModule, checkoutModule,
                        bonusProgramModule, catalogModule, selneRexModule, filterModule, chatModule,
                        webviewModule, mainModule, bannersModule
                    ) + defaultModules
                )
                Unit
            }
            18 -> {
                val select = function as SelectParam
                val param = p1 as FacetParam
                // If any option is selected the whole select is applied; otherwise it is
                // deselected by id.
                if (select.options.any { it.isSelected }) param.selecting(select) else param.deselect(select.id)
            }
            // Arities 28 (ProfileFragment's menu clicks) and 29 (CounterButtonSView's onChange) are
            // written out at their callers; the arities whose classes are still out of the build are in
            // FunctionAdapter.2.kt until those come in.
            else -> Unit
        }
    }
}
