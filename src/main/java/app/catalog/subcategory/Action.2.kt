package app.catalog.subcategory

import app.dispatch.i0_2
import app.actions.x_2
import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import app.ui.models.p_2
import app.ui.models.q
import app.cards.m_2
import app.serial.q0_2
import app.serial.t0_2
import app.serial.v_2
import app.serial.w_2
import g0.s0_2
import app.events3.m0_2
import app.events3.u_2
import app.callbacks2.g0_2
import app.callbacks2.g2_2
import app.callbacks2.n2_2
import ru.zenvenix.ui.auth.auth.AuthFragment
import ru.zenvenix.ui.main.cart.cards.CardsBottomSheet
import ru.zenvenix.ui.main.search.CatalogSearchFragment
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.StoreBottomSheet
import ui.binding.y_2
import app.nav.c0_2
import app.injection.ConfigRefresher
import jivo.AppLog

/*
 * The rest of Action (this file is on out-of-build.txt): the kinds of [Action.invoke] whose bodies need
 * classes that are still out of the build or named under shortened names not yet mended. Each goes back
 * into Action when its classes come in. Kind 14 (the chat config request of DispatchRunnable kind 16) has
 * its names mended; it waits for ConfigRefresher.
 */
internal fun Action.invokeRest(): Any? {
        return when (kind) {
            0 -> {
                val page = target as d_2
                page.b.invoke(argument as ju.c_2)
                page.c?.dismiss()
                Unit
            }
            4 -> {
                val viewModelListener = target as a1.d0_2
                viewModelListener.invoke(x_2(argument as String))
                Unit
            }
            5 -> {
                val binding = (target as b1.e_2).a
                val source = binding.c
                val flexibleScope = binding.C
                // Stays an empty list unless binding.C is set and the argument is found.
                var accumulator: Any? = emptyList<Any?>()

                if (flexibleScope) {
                    val values = source.f()
                    var location: b1.j? = null
                    try {
                        var index = 0
                        // look for the argument among the group nodes and then among the group slots
                        search@ while (index < source.b) {
                            if (values.l(index)) {
                                val child = values.n(index)
                                // Matches by identity, either directly or through a g2_2 whose a
                                // field holds the argument.
                                if (child === argument || (child as? g2_2)?.a === argument) {
                                    // A null slot marks a match on the group node itself rather
                                    // than on one of its slots.
                                    location = b1.j(index, null)
                                    break@search
                                }
                            }
                            val groups = values.b
                            val slotStart = n2_2.b(groups, index)
                            val next = index + 1
                            // Groups take five ints each. The slot range ends where the next
                            // group's slots start, or at values.e after the last group.
                            val slotCount = (if (next < values.c) groups[next * 5 + 4] else values.e) - slotStart
                            for (slot in 0 until slotCount) {
                                val slotValue = values.h(index, slot)
                                if (slotValue === argument || (slotValue as? g2_2)?.a === argument) {
                                    location = b1.j(index, slot)
                                    break@search
                                }
                            }
                            index = next
                        }
                    } finally {
                        // The reader is closed even when the search breaks early or throws.
                        values.c()
                    }

                    if (location != null) {
                        if (binding.C) {
                            val reader = source.f()
                            try {
                                accumulator = bj.a_2.f0(reader, location.a, location.b)
                            } finally {
                                reader.c()
                            }
                        }
                        // The entries read at the found location come first, followed by
                        // binding.D().
                        accumulator = rj.n_2.P0(accumulator as Collection<*>, binding.D() as Iterable<*>)
                    }
                }

                accumulator
            }
            6 -> jk.b0_2.z(target as String, dn.c_2.c, arrayOf<dn.e_2>(), bn.d_2(argument as bn.e_2, 0))
            7 -> {
                (target as c10.a_2).invoke((argument as uu.c_2).b)
                Unit
            }
            8 -> {
                (target as c10.a_2).invoke((argument as uu.c_2).b)
                Unit
            }
            9 -> {
                val fragment = target as CatalogSearchFragment
                val query = (argument as b20.b_2).a
                val b = fragment.m
                val editText = (b.d as y_2).f as AppCompatEditText
                editText.setText(query)
                // Puts the caret after the inserted query so typing continues at the end.
                editText.setSelection(query.length)
                Unit
            }
            10 -> {
                (target as e10.b_2).v.invoke((argument as f10.a_2).a)
                Unit
            }
            // 11 (a menu row's switcher) is in Action.kt.
            12 -> {
                val cardsViewModelToResultListener = target as CardsBottomSheet
                cardsViewModelToResultListener.e().h(ez.q(((argument as m_2) as ez.l_2).a))
                Unit
            }
            14 -> {
                val widgetId = target as String
                val eventListener = argument as ConfigRefresher
                val message = "Create request to get config, parameters: widgetId = $widgetId"

                AppLog.logInfo(message)
                eventListener.messageStore.a(widgetId)
            }
            15 -> {
                val enumSerializer = target as w_2
                val categoryId = argument as String
                val serviceDisplays = enumSerializer.a
                // Every display name is added with false, in list order.
                val result: t0_2 = v_2(categoryId, serviceDisplays.size)

                for (serviceDisplay in serviceDisplays) {
                    result.b(serviceDisplay.name, false)
                }

                result
            }
            16 -> {
                val serialName = target as String
                val searchesData = argument as q0_2
                jk.b0_2.z(serialName, dn.j.e, arrayOf<dn.e_2>(), a1.d0_2(searchesData, 16))
            }
            17 -> {
                val addressFormatPresenter = target as fz.e_2
                val wrapper = argument as ut.d_2
                // A null text is passed on as an empty string.
                addressFormatPresenter.b.invoke((wrapper.f as AppCompatEditText).text?.toString() ?: "")
                Unit
            }
            18 -> {
                val holder = target as z0.h_2
                s0_2(holder, emptyMap<Any?, Any?>(), argument as z0.f_2)
            }
            19 -> {
                val catalogTabSelectedProvider = target as yu.g_2
                val callback = argument as jz.a_2
                // The callback runs only when both t and its a() result are non-null.
                catalogTabSelectedProvider.t?.a()?.let { callback.invoke(it) }
                Unit
            }
            20 -> {
                (target as a1.r_2).invoke((argument as yu.g_2).a)
                Unit
            }
            21 -> {
                val categoryAnalyticsUtils = target as yu.g_2
                val callback = argument as jz.a_2

                val refreshToken = categoryAnalyticsUtils.e?.let { fh ->
                    hu.x_2(
                        categoryAnalyticsUtils.a,
                        fh.a,
                        fh.b,
                        categoryAnalyticsUtils.r,
                        categoryAnalyticsUtils.c,
                        categoryAnalyticsUtils.b,
                        fh.c,
                    )
                }

                // No callback is made when e is null.
                if (refreshToken != null) {
                    callback.invoke(refreshToken)
                }
                Unit
            }
            22 -> {
                val context = target as Context
                val store = argument as g4.a_2
                // The file name is the store's a value with ".preferences_pb" appended.
                a.a_2.t(context, store.a + ".preferences_pb")
            }
            23 -> {
                val p = target as ut.p_2
                val fragment = argument as AuthFragment

                p30.p_2.h(p.c)
                fragment.e().h(gy.v_2.a)
                Unit
            }
            24 -> {
                val state = target as g0_2
                val scope = argument as h0.c_2
                val value = state.value as h0.s_2
                val inputState = i0_2(scope.d.f.value as ik.e_2, value)
                h0.t_2(scope, value, inputState)
            }
            25 -> {
                val type = target as e20.f_2
                val sheet = argument as StoreBottomSheet
                // Only ordinals 1 and 2 send a header action; the sheet is handled either way.
                val headerAction = when (type.ordinal) {
                    1 -> b10.a_2(4)
                    2 -> b10.a_2(5)
                    else -> null
                }
                if (headerAction != null) {
                    ns.k_2.a(headerAction)
                }
                // The update below throws if the selection read from sheet.p is null.
                c0_2.f(sheet).c()
                (sheet.l.value as m0_2).k(
                    u_2(
                        (sheet.p.value as h20.q).b()!!,
                        true
                    )
                )
                Unit
            }
            26 -> {
                val descriptor = target as dn.e_2
                val json = argument as gn.c_2
                val newLinkedHashMap = LinkedHashMap<String, Int>()
                hn.j.n(descriptor, json)

                val elementCount = descriptor.o()
                for (index in 0 until elementCount) {
                    val annotations = descriptor.q(index) as Iterable<*>
                    val nameAnnotations = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is gn.u_2) {
                            nameAnnotations.add(annotation)
                        }
                    }
                    val nameAnnotation = rj.n_2.X0(nameAnnotations) as gn.u_2?
                    val names = nameAnnotation?.names
                    if (names != null) {
                        for (next in names) {
                            // Only chooses the word used in the error message.
                            val entity = if (descriptor.k() == dn.i_2.b) "enum value" else "property"

                            // A name already mapped throws, even when the same element lists it
                            // twice, and the message names both elements.
                            if (newLinkedHashMap.containsKey(next)) {
                                val existingIndex = (rj.z_2.a0(next, newLinkedHashMap) as Number).toInt()

                                throw hn.h_2(
                                    "The suggested name '$next'" +
                                            " for $entity ${descriptor.p(index)}" +
                                            " is already one of the names for $entity " +
                                            "${descriptor.p(existingIndex)} in $descriptor"
                                )
                            }
                            // Each alternative name maps to the index of the element it belongs
                            // to.
                            newLinkedHashMap[next] = index
                        }
                    }
                }

                // An empty result is returned as emptyMap instead of the mutable map.
                if (!newLinkedHashMap.isEmpty()) newLinkedHashMap else emptyMap<String, Int>()
            }
            27 -> {
                val callback = target as androidx.room.m_2
                val details = argument as ou.d_2

                callback.invoke(i00.g0_2(details.a.a))
                Unit
            }
            28 -> {
                val adapterHost = target as h_2
                val adapter = argument as i10.e_2
                val string = adapter.d.toString()

                (adapterHost.f as (Any?, Any?) -> Any?).invoke(string, adapter.f)
                Unit
            }
            else -> {
                val listener = target as uv.a_2
                val order = (argument as com.bumptech.glide.c_2) as sv.i_2

                listener.invoke(order.c)
                Unit
            }
        }
}
