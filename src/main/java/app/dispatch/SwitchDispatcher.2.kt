package app.dispatch

import androidx.lifecycle.viewModelScope

import app.layout.h2_2
import app.layout.i2_2

import app.ui.lambda.a_2

import app.serial.e1_2

import g0.z0_2

import app.collections.persistent.a0_2

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import actions.ItemClicked
import adapters.PackAdapter
import databinding.FragmentPaymentWebViewBinding
import events.Event
import handling.EventProcessor
import handling.ProcessableEvent
import home.HomeItem
import home.ItemSelected
import items.ListItem
import lists.ItemBinder
import packs.PackItem
import routing.AppRouter
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import ru.zenvenix.ui.auth.tinkoff.TinkoffAuthFragment
import ru.zenvenix.ui.main.home.HomeFragment
import ru.zenvenix.ui.main.payment.PaymentWebViewFragment
import ru.zenvenix.ui.main.search.CatalogSearchFragment
import suggestions.Suggestion
import text.UiText

/**
 * The rest of [SwitchDispatcher.invoke]: the branches whose bodies need classes that are still out of the
 * build (this file is on out-of-build.txt). Each branch goes back into SwitchDispatcher when its classes
 * come in. PackAdapter/PackItem are app.order.item.ViewTypeAdapter and app.cart.items.ProductWithBundlesCardItem
 * (ViewTypeAdapter.java creates kind 29 with itself).
 */

/**
 * This constructor discards its second argument and fixes kind 24, the page-scroll case.
 */
internal fun pageScrollDispatcher(pager: h0.m0_2, ignored: z.r0_2) = SwitchDispatcher(pager, 24)

    /**
     * The kind selects both the receiver type and the argument type; a mismatched pair throws
     * ClassCastException, and any kind outside 0..28 is treated as the PackAdapter case.
     */
    internal fun SwitchDispatcher.invokeRest(arg: Any?): Any? = when (kind) {
        0 -> (receiver as a1.h0_2).recordRead(arg)
        1 -> (receiver as EventProcessor).forwardEvent(arg as Event?)
        2 -> (receiver as a5.g_2).dispatchEvent(arg as a5.v_2)
        3 -> (receiver as a5.l_2).emitReset(arg as Throwable?)
        4 -> (receiver as a5.l3).closeChannel(arg as Throwable?)
        5 -> (receiver as Callable<*>).callWith(arg as r5.a_2)
        6 -> (receiver as androidx.room.e0_2).attachDatabase(arg as s5.a_2)
        7 -> (receiver as androidx.room.p0_2).openHelperFor(arg as androidx.room.f_2)
        8 -> (receiver as bn.c_2).buildPolymorphicDescriptor(arg as dn.a_2)
        9 -> (receiver as CatalogSearchFragment).onSuggestionSelected(arg as Suggestion)
        10 -> (receiver as ItemBinder).notifyItemClick(arg as ListItem)
        11 -> (receiver as d4.a0_2).onProducerComplete(arg as Throwable?)
        12 -> (receiver as CoroutineScope).connectionFor(arg as File)
        13 -> dg.d_2.f(receiver as dg.d_2, arg as Long)
        14 -> (receiver as androidx.room.m_2).sendItemClicked(arg as ListItem)
        15 -> (receiver as f0.z_2).dispatchScroll(arg as Float)
        16 -> (receiver as fn.q0_2).applyAnnotations(arg as dn.a_2)
        17 -> (receiver as dn.e_2).describeElement(arg as Int)
        18 -> (receiver as g0.u_2).disposableResult(arg as q0.j0_2)
        19 -> (receiver as g0.e0_2).disposableResult(arg as q0.j0_2)
        20 -> (receiver as z0.h_2?).canBeSaved(arg)
        21 -> (receiver as Ref.ObjectRef<MutableList<g0.j0_2>?>).collectNode(arg as i2_2)
        22 -> (receiver as FragmentPaymentWebViewBinding).loadPage(arg as String)
        23 -> (receiver as PaymentWebViewFragment).closePage(arg as Unit)
        24 -> (receiver as h0.m0_2).scrollByPages(arg as Float)
        25 -> (receiver as hd.l0_2).emptyStateFor(arg as d4.b_2)
        26 -> (receiver as CodeConfirmFragment).showButtonText(arg as UiText)
        27 -> (receiver as HomeFragment).openItem(arg as HomeItem)
        28 -> (receiver as TinkoffAuthFragment).handleBack(arg as androidx.activity.a0_2)
        else -> (receiver as PackAdapter).toggleBundles(arg as Int)
    }

    /**
     * Reads are recorded under the lock on g; a missing scope map or scope throws
     * NullPointerException.
     */
    private fun a1.h0_2.recordRead(value: Any?) {
        synchronized(g) {
            val scopeMap = i!!
            val scope = scopeMap.b!!
            val token = scopeMap.d
            var recorded = scopeMap.c
            // The read set of the current scope is created lazily on first read.
            if (recorded == null) {
                recorded = a0_2()
                scopeMap.c = recorded
                scopeMap.f.m(scope, recorded)
            }
            scopeMap.c(value, token, scope, recorded)
        }
    }

    private fun EventProcessor.forwardEvent(event: Event?) {
        // Events that are not ProcessableEvent are dropped.
        if (event is ProcessableEvent) {
            process(event)
        }
    }

    private fun a5.g_2.dispatchEvent(event: a5.v_2) {
        val postViaHandler = e
        val runnable = p
        // Without the handler, listeners run synchronously on the calling thread, in list order.
        if (!postViaHandler.value) {
            for (listener in m) {
                listener.invoke(event)
            }
        } else {
            // Only the latest pending event is delivered through the handler.
            val handler = o.value
            // Removing the queued runnable before posting keeps at most one post pending, and
            // overwriting the reference drops any undelivered earlier event.
            handler.removeCallbacks(runnable)
            (runnable.b as AtomicReference<Any?>).set(event)
            handler.post(runnable)
        }
    }

    private fun a5.l_2.emitReset(cause: Throwable?) {
        // The cause is ignored; tryEmit does not suspend and may fail to emit.
        b.tryEmit(null)
    }

    private fun a5.l3.closeChannel(cause: Throwable?) {
        close()
    }

    private fun Callable<*>.callWith(connection: r5.a_2): Any? = call()

    private fun androidx.room.e0_2.attachDatabase(database: s5.a_2) {
        h = database
    }

    private fun androidx.room.p0_2.openHelperFor(configuration: androidx.room.f_2) = createOpenHelper(configuration)

    private fun bn.c_2.buildPolymorphicDescriptor(builder: dn.a_2) {
        dn.a_2.a(builder, "type", e1_2.b)
        dn.a_2.a(
            builder,
            "value",
            jk.b0_2.A("kotlinx.serialization.Polymorphic<" + a.l() + ">", dn.h_2.b, emptyArray<dn.e_2>()),
        )
        builder.b = b
    }

    private fun CatalogSearchFragment.onSuggestionSelected(suggestion: Suggestion) {
        val query = suggestion.query
        val model = viewModel
        model.viewModelScope.launch { model.search(query) }
    }

    private fun ItemBinder.notifyItemClick(item: ListItem) {
        onItemClick.invoke(item)
    }

    private fun d4.a0_2.onProducerComplete(cause: Throwable?) {
        val connection = j
        if (cause != null) {
            // The failure is forwarded before the connection is closed.
            h.c(d4.j0_2(cause))
        }
        // The connection is closed only if it was already created, so none is opened just to close
        // it.
        if (connection.isInitialized()) {
            (connection.value as d4.g0_2).close()
        }
    }

    private fun CoroutineScope.connectionFor(file: File) = d4.r0_2(coroutineContext, file)

    private fun androidx.room.m_2.sendItemClicked(item: ListItem) {
        invoke(ItemClicked(item))
    }

    /**
     * The caller's delta is negated on entry and the consumed amount is negated again on return,
     * so the caller sees its own sign convention.
     */
    private fun f0.z_2.dispatchScroll(delta: Float): Float {
        var consumed = 0.0f
        var distance = -delta
        // A negative distance needs s() and a positive one needs p(); a zero distance always
        // passes, and a blocked direction consumes nothing.
        if ((!(distance < 0.0f) || s()) && (!(distance > 0.0f) || p())) {
            if (!(abs(h) <= 0.5f)) {
                c0.a_2.c("entered drag with non-zero pending scroll")
            }
            d = true
            h += distance
            // Pending scroll under half a pixel is kept in h and applied on a later call.
            if (abs(h) > 0.5f) {
                val pending = h
                // Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
                val rounded = Math.round(pending)
                val updated = (f.value as f0.s_2).f(rounded, !b)
                var measureResult: f0.s_2? = null
                if (updated != null) {
                    val previous = c
                    if (previous != null) {
                        // When a previous result exists, both results must accept the offset;
                        // otherwise the full remeasure path runs.
                        val previousUpdated = previous.f(rounded, true)
                        if (previousUpdated != null) {
                            c = previousUpdated
                            measureResult = updated
                        }
                    } else {
                        measureResult = updated
                    }
                }
                if (measureResult != null) {
                    a(measureResult, b, true)
                    v.value = Unit
                    c(pending - h, measureResult)
                } else {
                    // No cheap update was possible, so a full remeasure is requested.
                    k?.k()
                    c(pending - h, b())
                }
            }
            // Leftover over half a pixel is not reported as consumed; for example, distance 10
            // with 3 left gives consumed 7 and a return of -7.
            if (!(abs(h) <= 0.5f)) {
                distance -= h
                h = 0.0f
            }
            consumed = distance
        }
        return -consumed
    }

    private fun fn.q0_2.applyAnnotations(builder: dn.a_2) {
        builder.b = b
    }

    private fun dn.e_2.describeElement(index: Int): String = p(index) + ": " + r(index).l()

    private fun g0.u_2.disposableResult(scope: q0.j0_2) = a_2(this, 1)

    private fun g0.e0_2.disposableResult(scope: q0.j0_2) = a_2(this, 3)

    /**
     * A null saver means any value can be saved.
     */
    private fun z0.h_2?.canBeSaved(value: Any?): Boolean = this?.a(value) ?: true

    private fun Ref.ObjectRef<MutableList<g0.j0_2>?>.collectNode(node: i2_2): h2_2 {
        val modifierNode = (node as z0_2).o
        var nodes = element
        if (nodes != null) {
            nodes.add(modifierNode)
        } else {
            nodes = mutableListOf(modifierNode)
        }
        element = nodes
        // The children of a collected node are not visited, but traversal continues with the other
        // nodes.
        return h2_2.SkipSubtreeAndContinueTraversal
    }

    private fun FragmentPaymentWebViewBinding.loadPage(url: String) {
        webView.loadUrl(url)
    }

    private fun PaymentWebViewFragment.closePage(event: Unit) {
        navigator.back()
    }

    private fun h0.m0_2.scrollByPages(delta: Float) {
        val state = b
        // A zero page size gives a zero page delta instead of dividing by zero; delta 250 with
        // size 100 gives 2.5, which rounds to 3.
        val pageDelta = (if (state.l() != 0) delta / state.l() else 0.0f).roundToInt()
        val page = state.f(state.h() + pageDelta)
        state.s.i(page)
    }

    private fun hd.l0_2.emptyStateFor(exception: d4.b_2) = hd.k0_2(a.a(null), null, null)

    private fun CodeConfirmFragment.showButtonText(text: UiText) {
        // This throws if the binding is already null.
        binding!!.buttonEnter.text = text.resolve(requireContext())
    }

    private fun HomeFragment.openItem(item: HomeItem) {
        viewModel.onAction(ItemSelected(item))
    }

    private fun TinkoffAuthFragment.handleBack(callback: androidx.activity.a0_2) {
        val appRouter = router
        val screenKey = returnScreen.key()
        (appRouter as AppRouter).exitTo(screenKey)
    }

    private fun PackAdapter.toggleBundles(position: Int) {
        // The position must index a PackItem, or this throws.
        val item = d.f[position] as PackItem
        // The current list and item stay unchanged; a copied list holding a new item is submitted.
        val toggled = PackItem(item.pack, !item.isBundlesExpanded, item.details)
        val newList = ArrayList(d.f)
        newList[position] = toggled
        i(newList)
    }
