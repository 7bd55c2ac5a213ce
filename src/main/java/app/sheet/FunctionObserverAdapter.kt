/*
 * Adapts a (Any?) -> Any? callback to the n0_2 and FunctionAdapter interfaces, with kind choosing
 * which concrete callback type the stored function is cast to. The same kind switch drives every
 * member: a forwards each value, getFunctionDelegate exposes the callback, and equals and hashCode
 * compare by that delegate. kind must match the callback's real type, or the first cast throws
 * ClassCastException.
 */
package app.sheet

import androidx.lifecycle.g1_2
import androidx.lifecycle.n0_2
import app.catalog.CatalogEventHandler
import app.catalog.events.PromotionDetailsCallback
import app.catalog.model.CatalogModelCallback
import app.dispatch.SwitchDispatcher
import app.events3.StoreSelectionCallback2
import app.selnerex.SearchResultsVisibilityHandler
import app.paging.DispatchLambda
import app.ui.handlers.ActionHandler
import kotlin.jvm.internal.FunctionAdapter
import storeselection.StoreListCallback

class FunctionObserverAdapter(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : n0_2<Any?>,
    FunctionAdapter {

    /**
     * Kinds 0 and 4 both map to DispatchLambda; any kind outside 0 to 9, including negatives,
     * falls to g1_2.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> callback as DispatchLambda

        1 -> callback as SwitchDispatcher

        2 -> callback as StoreListCallback

        3 -> callback as StoreSelectionCallback2

        4 -> callback as DispatchLambda

        5 -> callback as SearchResultsVisibilityHandler

        6 -> callback as CatalogModelCallback

        7 -> callback as CatalogEventHandler

        8 -> callback as ActionHandler

        9 -> callback as PromotionDetailsCallback

        else -> callback as g1_2
    }

    /**
     * Each value goes straight to the callback and its return value is discarded; a mismatched
     * kind fails here on the first delivered value.
     */
    override fun a(o: Any?) {
        when (kind) {
            0 -> (callback as DispatchLambda).invoke(o)

            1 -> (callback as SwitchDispatcher).invoke(o)

            2 -> (callback as StoreListCallback).invoke(o)

            3 -> (callback as StoreSelectionCallback2).invoke(o)

            4 -> (callback as DispatchLambda).invoke(o)

            5 -> (callback as SearchResultsVisibilityHandler).invoke(o)

            6 -> (callback as CatalogModelCallback).invoke(o)

            7 -> (callback as CatalogEventHandler).invoke(o)

            8 -> (callback as ActionHandler).invoke(o)

            9 -> (callback as PromotionDetailsCallback).invoke(o)

            else -> (callback as g1_2).invoke(o)
        }
    }

    /**
     * Accepts any object that is both n0_2 and FunctionAdapter, not only this class, and compares
     * this callback with the other's delegate. For example, two adapters wrapping the same lambda
     * compare equal even when their kinds differ. The && short-circuits, so no cast runs when the
     * other object has the wrong type.
     */
    override fun equals(other: Any?): Boolean {
        val oth = other is n0_2<*> && other is FunctionAdapter

        return when (kind) {
            0 -> oth && (callback as DispatchLambda).equals((other as FunctionAdapter).getFunctionDelegate())

            1 -> oth && (callback as SwitchDispatcher).equals((other as FunctionAdapter).getFunctionDelegate())

            2 -> oth && (callback as StoreListCallback).equals((other as FunctionAdapter).getFunctionDelegate())

            3 -> oth && (callback as StoreSelectionCallback2).equals((other as FunctionAdapter).getFunctionDelegate())

            4 -> oth && (callback as DispatchLambda).equals((other as FunctionAdapter).getFunctionDelegate())

            5 -> oth && (callback as SearchResultsVisibilityHandler).equals((other as FunctionAdapter).getFunctionDelegate())

            6 -> oth && (callback as CatalogModelCallback).equals((other as FunctionAdapter).getFunctionDelegate())

            7 -> oth && (callback as CatalogEventHandler).equals((other as FunctionAdapter).getFunctionDelegate())

            8 -> oth && (callback as ActionHandler).equals((other as FunctionAdapter).getFunctionDelegate())

            9 -> oth && (callback as PromotionDetailsCallback).equals((other as FunctionAdapter).getFunctionDelegate())

            else -> oth && (callback as g1_2).equals((other as FunctionAdapter).getFunctionDelegate())
        }
    }

    /**
     * Hashes the callback alone, consistent with equals, which also ignores kind.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (callback as DispatchLambda).hashCode()

        1 -> (callback as SwitchDispatcher).hashCode()

        2 -> (callback as StoreListCallback).hashCode()

        3 -> (callback as StoreSelectionCallback2).hashCode()

        4 -> (callback as DispatchLambda).hashCode()

        5 -> (callback as SearchResultsVisibilityHandler).hashCode()

        6 -> (callback as CatalogModelCallback).hashCode()

        7 -> (callback as CatalogEventHandler).hashCode()

        8 -> (callback as ActionHandler).hashCode()

        9 -> (callback as PromotionDetailsCallback).hashCode()

        else -> (callback as g1_2).hashCode()
    }
}
