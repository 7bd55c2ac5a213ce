package app.search

// The rest of SwitchingCollector.emit (this file stays on out-of-build.txt): helpers and kinds whose
// classes are out. Each goes back into SwitchingCollector.kt when its classes come in.

import app.paging.b_2
import app.paging.d1_2
import app.paging.d_2
import app.paging.e_2
import app.paging.g0_2
import app.paging.g_2
import app.paging.h0_2
import app.paging.h2_2
import app.paging.l0_2
import app.paging.u3_2
import app.paging.v_2
import app.paging.x3_2
import app.paging.y1_2
import android.os.Build
import android.util.Log
import androidx.paging.LoadType
import app.catalog.CatalogSection
import app.coupons.CouponViewModel
import app.coupons.LaunchedBlock
import app.effects.AlphaAnimationTask
import app.listing.ListingViewModel
import app.logging.Logger
import app.mappers.SelectionComparator
import app.medicine.UnmarkedStatus
import app.promo.PromoState
import app.reminders.DayMedicineItem
import app.reminders.DaySection
import app.reminders.HeaderItem
import app.selnerex.Medicine
import app.reminders.MedicineItem
import app.reminders.NoReminders
import app.reminders.ReminderListViewModel
import app.reminders.ReminderProfile
import app.reminders.ReminderTab
import app.response.ResponseEnvelope
import app.searchdata.SearchResultsViewModel
import app.section.SectionViewModel
import app.sorting.ReminderComparator
import app.storeactions.StoreAction
import storeselection.StoreSelectionViewModel as StoreListViewModel
import app.store.StoresDomainModel as StoreListResponse
import app.storeselection.StoreDetailsViewModel
import app.storeselection.ui.StorePresentationModel as StoreItem
import app.storeselection.StoreLoaded
import app.storeselection.StoreNotFound
import app.tasks.BackgroundTask
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import ru.zenvenix.R
import ru.zenvenix.feature.promotions.data.CouponDataStoreModel

private class SwitchingCollectorRest(val kind: Int, val primary: Any?, val secondary: Any?) {
    suspend fun emitWithCoupon(state: PromoState) {
        val viewModel = primary as CouponViewModel
        // A null coupon stays null. Otherwise its couponCode is replaced by the stored value,
        // which becomes null when nothing is stored.
        val coupon = state.coupon?.let { current ->
            val stored = secondary as CouponDataStoreModel?
            current.copy(couponCode = stored?.value)
        }
        val updated = state.copy(coupon = coupon)
        // Suspends until the preferences flow yields its first value, so the state is applied
        // together with a current enabled flag.
        val enabled = viewModel.preferences.enabledFlow.first()
        viewModel.applyState(updated, enabled)
    }

    suspend fun launchPendingLoads() {
        val accessor = primary as y1_2
        val holder = accessor.h
        // The pending loads are read and the state is updated under one lock, so the pending loads
        // match the state they were taken from.
        val pending = holder.a.withLock {
            val state = holder.b
            val loads = state.j.W()
            state.a((accessor.e.b as dd.q).d as u3_2)
            loads
        }
        val scope = secondary as CoroutineScope
        // Runs the pending loads in a fixed order: refresh first, then prepend, then append.
        if (pending.a is l0_2) {
            loadBoundary(accessor, scope, LoadType.REFRESH)
        }
        if (pending.b is l0_2) {
            loadBoundary(accessor, scope, LoadType.PREPEND)
        }
        if (pending.c is l0_2) {
            loadBoundary(accessor, scope, LoadType.APPEND)
        }
    }

    // Runs one pending load of the given type; a refresh that is no longer loading afterwards is relaunched.
    private suspend fun loadBoundary(accessor: y1_2, scope: CoroutineScope, loadType: LoadType) {
        val holder = accessor.h
        holder.a.withLock {
            accessor.k(holder.b, loadType)
        }
        // A refresh carries no paging state. Prepend and append pass the x3_2 stored for that
        // type, which may be null.
        val pagingState = when (loadType) {
            LoadType.REFRESH -> null
            else -> {
                val current = accessor.h
                current.a.withLock {
                    current.b.i.get(loadType) as x3_2?
                }
            }
        }
        y1_2.c(accessor, loadType, pagingState)
        if (loadType == LoadType.REFRESH) {
            val current = accessor.h
            val status = current.a.withLock {
                current.b.j.v(LoadType.REFRESH)
            }
            if (status !is l0_2) {
                y1_2.d(accessor, scope)
            }
        }
    }

    suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = primary as FlowCollector<Any?>
                val query = (value as Pair<*, *>).first as String
                val repository = (secondary as SearchViewModel).repository
                // Queries under 3 characters never reach repository.search. For example, "ab" runs
                // the BackgroundTask on Dispatchers.IO instead.
                val result = if (query.length >= 3) {
                    repository.search(query)
                } else {
                    withContext(Dispatchers.IO, BackgroundTask(8, repository, null) as suspend CoroutineScope.() -> Any?)
                }
                downstream.emit(result)
            }
            1 -> {
                val paused = (secondary as g_2).e
                val downstream = primary as FlowCollector<Any?>
                val event = value as v_2
                // An event that arrives while paused is delayed, not dropped. It is still emitted
                // if the paused flow completes and firstOrNull returns null.
                if (paused.value) {
                    yield()
                    paused.firstOrNull(b_2(2, null) as suspend (Boolean) -> Boolean)
                }
                downstream.emit(event)
            }
            3 -> y1_2.b(primary as y1_2, secondary as LoadType, value as h0_2)
            4 -> launchPendingLoads()
            5 -> {
                val event = value as d1_2
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Objects.toString(event)
                }
                val presenter = primary as e_2
                val pagingData = secondary as h2_2
                // Suspends until CollectorTask finishes on the presenter's context, so the next
                // event is not handled before this one.
                withContext(
                    presenter.a_4,
                    CollectorTask(event, presenter, pagingData, null, 5) as suspend CoroutineScope.() -> Any?
                )
            }
            6 -> {
                val downstream = primary as FlowCollector<Any?>
                val event = value as d1_2
                downstream.emit(event.a(secondary as suspend (Any?) -> Any?))
            }
            8 -> {
                val downstream = primary as FlowCollector<Any?>
                val pagingData = value as h2_2
                val viewModel = secondary as ListingViewModel
                downstream.emit(g0_2.c(pagingData, d_2(5, viewModel, null)))
            }
            9 -> {
                val store = value as StoreItem?
                val screen = secondary as StoreDetailsViewModel
                // A missing store only sends StoreNotFound and logs. The current state is left
                // unchanged.
                if (store != null) {
                    screen.setState(StoreLoaded(store, false))
                } else {
                    screen.sendEvent(StoreNotFound)
                    Logger.error("Store with id:${screen.storeId} not found!")
                }
            }
            10 -> emitWithCoupon(value as PromoState)
            12 -> {
                val interaction = value as b0.h_2
                val target = secondary as k0.o_2
                val active = primary as t.b0_2
                // f_2, d_2 and k_2 are added to active. g_2, e_2, l_2 and j are passed to active.i
                // with their a. Any other type leaves active unchanged.
                if (interaction !is b0.f_2 && interaction !is b0.d_2 && interaction !is b0.k_2) {
                    if (interaction is b0.g_2) {
                        active.i(interaction.a)
                    } else if (interaction is b0.e_2) {
                        active.i(interaction.a)
                    } else if (interaction is b0.l_2) {
                        active.i(interaction.a)
                    } else if (interaction is b0.j) {
                        active.i(interaction.a)
                    }
                } else {
                    active.a(interaction)
                }
                val items = active.a
                val size = active.b
                // Flags are rebuilt from the whole active list on every event: d_2 gives 1, f_2
                // gives 2, k_2 gives 4. For example, one d_2 and one k_2 give 5.
                var flags = 0
                for (index in 0 until size) {
                    val item = items[index] as b0.h_2
                    if (item is b0.f_2) {
                        flags = flags or 2
                    } else if (item is b0.d_2) {
                        flags = flags or 1
                    } else if (item is b0.k_2) {
                        flags = flags or 4
                    }
                }
                target.b.i(flags)
            }
            // The reminders time table's rows per tab (another version's names); the build's time table maps them in
            // app/selnerex/TimeTableData.kt (toScheduleRows, toMedicineRows) as ScheduleViewModel collects.
            14 -> {
                val downstream = primary as FlowCollector<Any?>
                val triple = value as Triple<*, *, *>
                val viewModel = secondary as ReminderListViewModel
                val tab = triple.first as ReminderTab
                val profiles = triple.second as List<*>
                val medicines = triple.third as List<Medicine>
                val items: List<Any?> = when (tab) {
                    ReminderTab.SCHEDULE -> {
                        // Only the first selected profile is used. With no selected profile the
                        // list is just NoReminders.
                        val selected = profiles.firstOrNull { (it as ReminderProfile).isSelected } as ReminderProfile?
                        if (selected != null) {
                            val byDay = viewModel.scheduleGrouper.groupByDay(selected.id, medicines)
                            val sections = ArrayList<DaySection>(byDay.size)
                            for ((day, dayMedicines) in byDay) {
                                val dayItems = dayMedicines.map { medicine ->
                                    val status = medicine.intakeFor(day)?.status ?: UnmarkedStatus
                                    val statusUi = com.bumptech.glide.e_2.s0(status)
                                    val time = medicine.intakeFor(day)?.time ?: day
                                    DayMedicineItem(medicine.id, medicine.description ?: "", medicine.form, statusUi, time)
                                }
                                // day is in epoch milliseconds and is read in the system time
                                // zone. Today counts as past-or-today, and only later dates do
                                // not.
                                val isPastOrToday = !Instant.ofEpochMilli(day).atZone(ZoneId.systemDefault())
                                    .toLocalDate().isAfter(LocalDate.now())
                                sections.add(DaySection(day, dayItems, isPastOrToday))
                            }
                            val sorted = sections.sortedWith(ReminderComparator(16))
                            // An empty grouping shows the NoReminders placeholder instead of an
                            // empty list.
                            if (sorted.isEmpty()) listOf(NoReminders) else sorted
                        } else {
                            listOf(NoReminders)
                        }
                    }
                    ReminderTab.MEDICINES -> {
                        val now = System.currentTimeMillis()
                        val running = ArrayList<MedicineItem>()
                        val finished = ArrayList<MedicineItem>()
                        for (medicine in medicines) {
                            // Course end: start time plus the course length in days, in milliseconds.
                            val endTime = medicine.durationDays * 86400000L + medicine.startDate
                            val item = MedicineItem(
                                medicine.id,
                                medicine.name ?: "",
                                medicine.description ?: "",
                                medicine.isEnabled == true,
                                medicine.form,
                                medicine.frequency,
                                medicine.note,
                                medicine.schedule,
                                medicine.durationDays,
                                medicine.dosage
                            )
                            // The comparison is strict, so a course ending exactly now counts as
                            // finished.
                            if (endTime > now) {
                                running.add(item)
                            } else {
                                finished.add(item)
                            }
                        }
                        val result = ArrayList<Any?>()
                        result.addAll(running)
                        // Running items come first with no header. The header is added only when
                        // there are finished items.
                        if (finished.isNotEmpty()) {
                            result.add(HeaderItem(R.string.medical_reminder_time_table_medicine_header_text))
                            result.addAll(finished)
                        }
                        result
                    }
                }
                // The profiles are passed through unchanged. Only the third element is replaced
                // with the built items.
                downstream.emit(Triple(tab, triple.second, items))
            }
            15 -> {
                val interaction = value as b0.h_2
                val indication = primary as co.z_2
                if (interaction is b0.k_2) {
                    indication.g0(interaction, secondary as CoroutineScope)
                } else if (interaction is b0.l_2) {
                    indication.v0(interaction.a)
                } else if (interaction is b0.j) {
                    indication.v0(interaction.a)
                } else {
                    val scope = secondary as CoroutineScope
                    val layer = indication.b as nc.b_2
                    val alphaState = layer.b as q0.e1_2
                    val active = layer.d as ArrayList<b0.h_2>
                    // Other interaction types below return without touching layer.e or starting an
                    // animation.
                    val isFirstGroup = interaction is b0.f_2
                    if (isFirstGroup) {
                        active.add(interaction)
                    } else if (interaction is b0.g_2) {
                        active.remove(interaction.a)
                    } else if (interaction is b0.d_2) {
                        active.add(interaction)
                    } else if (interaction is b0.e_2) {
                        active.remove(interaction.a)
                    } else if (interaction is b0.b_2) {
                        active.add(interaction)
                    } else if (interaction is b0.c_2) {
                        active.remove(interaction.a)
                    } else if (interaction is b0.a_2) {
                        active.remove(interaction.a)
                    } else {
                        return
                    }
                    val newest = active.lastOrNull()
                    // An animation starts only when the newest active interaction changes, so
                    // repeated events that leave it unchanged start nothing.
                    if (layer.e != newest) {
                        if (newest != null) {
                            // The alpha is chosen from the interaction just received, while the
                            // spec below is chosen from the newest active one. Types other than
                            // f_2, d_2 and b_2 use 0.0f.
                            val alpha = if (isFirstGroup) {
                                (alphaState.value as o0.f_2).c
                            } else if (interaction is b0.d_2) {
                                (alphaState.value as o0.f_2).b
                            } else if (interaction is b0.b_2) {
                                (alphaState.value as o0.f_2).a
                            } else {
                                0.0f
                            }
                            var spec: w.d1_2 = o0.n_2.a
                            if (newest !is b0.f_2) {
                                if (newest is b0.d_2) {
                                    spec = w.d1_2(45, w.t_2.b, 2)
                                } else if (newest is b0.b_2) {
                                    spec = w.d1_2(45, w.t_2.b, 2)
                                }
                            }
                            scope.launch(block = AlphaAnimationTask(layer, alpha, spec, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            // The spec is picked from the interaction that was newest before the
                            // list emptied.
                            val previous = layer.e as b0.h_2?
                            var spec: w.d1_2 = o0.n_2.a
                            if (previous !is b0.f_2 && previous !is b0.d_2 && previous is b0.b_2) {
                                spec = w.d1_2(150, w.t_2.b, 2)
                            }
                            scope.launch(block = LaunchedBlock(layer, spec, null, 26) as suspend CoroutineScope.() -> Unit)
                        }
                        // Records the newest interaction so the next change is compared against
                        // it.
                        layer.e = newest
                    }
                }
            }
            17 -> {
                val downstream = primary as FlowCollector<Any?>
                val list = value as List<*>
                val mapped = (secondary as SearchResultsViewModel).resultMapper.map(list)
                downstream.emit(mapped)
            }
            else -> {
                val downstream = primary as FlowCollector<Any?>
                val response = value as ResponseEnvelope?
                var section: CatalogSection? = null
                // The section is null when the response, its data or its catalog is null, or when
                // no section id matches. The null is still emitted.
                val catalog = response?.data?.catalog
                if (catalog != null) {
                    section = catalog.sections.firstOrNull { it.id == (secondary as SectionViewModel).sectionId }
                }
                downstream.emit(section)
            }
        }
    }
}
