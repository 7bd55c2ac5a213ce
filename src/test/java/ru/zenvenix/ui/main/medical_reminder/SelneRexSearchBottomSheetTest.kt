package ru.zenvenix.ui.main.medical_reminder

import banners.idleBonusStateFlowSource
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.main.mainModule
import app.network.api.CatalogApi
import app.selnerex.ReminderEntityMapping
import app.selnerex.TimeTableViewModel
import app.selnerex.di.selneRexModule
import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import org.koin.core.context.GlobalContext
import backend.BackendServer
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.quarovex.waitFor
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDao
import ru.zenvenix.ui.auth.clearGalvenorPending
import ru.zenvenix.gorzdrav.MainHost

@RunWith(RobolectricTestRunner::class)
class SelneRexSearchBottomSheetTest {

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
        clearGalvenorPending()
    }

    /** Starts the section as the program does and opens the search sheet from the home screen's create button. */
    private fun openSearchSheet(): Pair<NavHostFragment, SelneRexSearchBottomSheet> {
        val port = BackendServer.start(0)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                // The router's shared source, in place of selneRexModule's, whose banners parts are not started here.
                single { idleBonusStateFlowSource(RuntimeEnvironment.getApplication()) }
                // The program's CatalogApi on the loopback backend (the app's client points at its configured base URL).
                single<CatalogApi> {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(CatalogApi::class.java)
                }
            })
        }
        // The program's base activity (the sheets' state observer shows its root view).
        val activity = Robolectric.buildActivity(MainHost::class.java).setup().get()
        val host = NavHostFragment.create(R.xml.medical_reminder_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val home = awaitHome(host)
        home.requireView().findViewById<TextView>(R.id.btn_create)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.medical_reminder_search_bottom_sheet, host.navController.currentDestination!!.id)

        return host to host.childFragmentManager.fragments.filterIsInstance<SelneRexSearchBottomSheet>().single()
    }

    /** Types [query] into the search sheet and waits until the list holds [rows] rows; returns the laid-out list. */
    private fun search(sheet: SelneRexSearchBottomSheet, query: String, rows: Int): RecyclerView {
        sheet.requireView().findViewById<EditText>(R.id.editText_search)!!.setText(query)
        // The query waits 500 ms for more typing before it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.product_list)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < rows && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun createOpensTheSearchSheetWhoseQueryListsTheCatalogueMedicines() {
        val (_, sheet) = openSearchSheet()
        val list = search(sheet, "ibuprofen", 3)
        // The header row, then the two ibuprofen products of the catalogue.
        assertEquals(3, list.adapter!!.itemCount)
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        assertEquals(listOf("Ibuprofen 200 mg, 20 tablets", "Ibuprofen syrup for children 100 ml"), titles.sorted())
        assertTrue(list.isShown)
    }

    @Test
    fun aTypedNameOpensTheFormSheetWhoseChoiceIsStoredInTheReminder() {
        val (host, search) = openSearchSheet()
        search.requireView().findViewById<EditText>(R.id.editText_search)!!.setText("Aspirin")
        search.requireView().findViewById<View>(R.id.add_medicine)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.medical_reminder_medicine_form_bottom_sheet, host.navController.currentDestination!!.id)

        val form = host.childFragmentManager.fragments.filterIsInstance<SelneRexMedicineFormBottomSheet>().single()
        val list = form.requireView().findViewById<RecyclerView>(R.id.rv_forms)!!
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        val next = form.requireView().findViewById<View>(R.id.next_button)!!
        // Next waits for a choice; a tapped row is the one chosen.
        assertEquals(false, next.isEnabled)
        list.getChildAt(DosageForm.TABLETS.ordinal).performClick()
        // Taps are guarded for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(true, next.isEnabled)
        next.performClick()
        // Runs the tap guard's reset too, so that later tests can tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        val reminder = GlobalContext.get().get<TimeTableViewModel>().getState()
        assertEquals("Aspirin", reminder.productName)
        assertEquals(DosageForm.TABLETS, reminder.dosageForm)
        assertEquals(R.id.medical_reminder_search_bottom_sheet, host.navController.currentDestination!!.id)
    }

    /** Opens the schedule sheet from the catalogue product "Ibuprofen 200 mg, 20 tablets" of the search sheet. */
    private fun openCatalogueSchedule(): Pair<NavHostFragment, SelneRexReceptionScheduleBottomSheet> {
        val (host, search) = openSearchSheet()
        val list = search(search, "ibuprofen", 3)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == "Ibuprofen 200 mg, 20 tablets" }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(R.id.selneRexScheduleBottomSheet, host.navController.currentDestination!!.id)
        return host to host.childFragmentManager.fragments.filterIsInstance<SelneRexReceptionScheduleBottomSheet>().single()
    }

    /** Stores the catalogue product's reminder; the time table then opens on its schedule tab. Returns its list. */
    private fun savedReminderSchedule(): RecyclerView {
        val (host, schedule) = openCatalogueSchedule()
        finish(host, schedule)
        shadowOf(Looper.getMainLooper()).idle()
        val timeTable = host.childFragmentManager.primaryNavigationFragment as SelneRexTimeTableFragment
        return timeTable.requireView().findViewById<RecyclerView>(R.id.rv_medicine)!!
    }

    /** Stores the catalogue product's reminder and lays out the time table's medicine list (its medicines tab). */
    private fun savedReminderTimeTable(): RecyclerView {
        val list = savedReminderSchedule()
        (list.parent as View).rootView.findViewById<View>(R.id.tv_indicator_right)!!.performClick()
        waitFor { ((list.adapter as talnetra.MultiTypeAdapter).items as List<*>).singleOrNull() as? app.selnerex.Medicine }
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** Waits until the schedule tab's [list] shows a time of taking; lays it out and returns the time's row. */
    private fun awaitScheduleRow(list: RecyclerView): View {
        waitFor { ((list.adapter as talnetra.MultiTypeAdapter).items as List<*>).firstOrNull() as? app.selnerex.Scheduler }
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        (list.getChildAt(0).findViewById<RecyclerView>(R.id.medicine_list)!!).apply { measure(1080, 2000); layout(0, 0, 1080, 2000) }
        return list.getChildAt(0)
    }

    private fun finish(host: NavHostFragment, schedule: SelneRexReceptionScheduleBottomSheet): List<MedicineReminderMedicineEntity> {
        schedule.requireView().findViewById<View>(R.id.finish_button)!!.performClick()
        val dao = GlobalContext.get().get<SelneRexDao>()
        val deadline = System.currentTimeMillis() + 10_000
        var stored = runBlocking { dao.queryReminders() }
        while ((stored.isEmpty() || host.navController.currentDestination!!.id != R.id.medical_reminder_time_table_fragment) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            stored = runBlocking { dao.queryReminders() }
        }
        return stored
    }

    @Test
    fun aCatalogueProductOpensTheScheduleSheetWhoseFinishStoresTheReminder() {
        val (host, schedule) = openCatalogueSchedule()
        val rows = schedule.requireView().findViewById<RecyclerView>(R.id.reception_schedule_rv)!!
        rows.measure(1080, 6000)
        rows.layout(0, 0, 1080, 6000)
        // A new reminder starts with one time of taking, 08:00.
        val texts = (0 until rows.childCount).flatMap { i ->
            listOf(R.id.time_tv, R.id.product_name).mapNotNull { rows.getChildAt(i).findViewById<TextView>(it)?.text?.toString() }
        }
        assertTrue(texts.toString(), "08:00" in texts && "Ibuprofen 200 mg, 20 tablets" in texts)

        val stored = finish(host, schedule)
        // One intake a day for the default single day, at 08:00, stored for the catalogue product; the time table opens.
        val reminder = ReminderEntityMapping.toDomain(stored.single())
        assertEquals("Ibuprofen 200 mg, 20 tablets", reminder.productName)
        assertEquals(listOf(LocalTime.of(8, 0)), reminder.scheduleList.map {
            Instant.ofEpochMilli(it.originalDateTimeOfTakingMs).atZone(ZoneId.systemDefault()).toLocalTime()
        })
        assertEquals(R.id.medical_reminder_time_table_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theTimeTableListsTheSavedReminder() {
        val list = savedReminderTimeTable()
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.product_name)?.text?.toString() }
        assertEquals(listOf("Ibuprofen 200 mg, 20 tablets"), names)
    }

    @Test
    fun theScheduleTabListsTheSavedReminderUnderItsTimeOfTaking() {
        val row = awaitScheduleRow(savedReminderSchedule())
        // Today's 08:00 intake, the medicine not marked yet (its status badge hidden).
        assertEquals("08:00", row.findViewById<TextView>(R.id.reception_time_tv)!!.text.toString())
        val medicine = row.findViewById<RecyclerView>(R.id.medicine_list)!!.getChildAt(0)
        assertEquals("Ibuprofen 200 mg, 20 tablets", medicine.findViewById<TextView>(R.id.medicine_name)!!.text.toString())
        assertEquals(View.GONE, medicine.findViewById<View>(R.id.status_view)!!.visibility)
    }

    /** Opens the intake sheet from the schedule tab's [list] and skips its one intake; returns the sheet and its laid-out list. */
    private fun skipOnIntakeSheet(list: RecyclerView): Pair<SelneRexTimeTableIntakeBottomSheet, RecyclerView> {
        awaitScheduleRow(list).findViewById<View>(R.id.insert_medicine_tv)!!.performClick()
        val (_, sheet) = awaitSheet<SelneRexTimeTableIntakeBottomSheet>(list, R.id.selneRexTimeTableIntakeBottomSheet)
        val intakes = sheet.requireView().findViewById<RecyclerView>(R.id.rv_intake)!!
        waitFor { intakes.adapter!!.itemCount.takeIf { it == 1 } }
        intakes.measure(1080, 2000)
        intakes.layout(0, 0, 1080, 2000)
        val ready = sheet.requireView().findViewById<View>(R.id.ready_button)!!
        // Ready waits until every intake is marked.
        assertEquals(false, ready.isEnabled)
        intakes.getChildAt(0).findViewById<View>(R.id.suspended_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The suspend choices; the last one skips the intake.
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val rows = menu.findViewById<RecyclerView>(R.id.rec_sort)!!
        rows.measure(1080, 2000)
        rows.layout(0, 0, 1080, 2000)
        rows.getChildAt(rows.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return sheet to intakes
    }

    @Test
    fun anIntakeSkippedOnTheIntakeSheetIsStoredAndShownInTheSchedule() {
        val list = savedReminderSchedule()
        val (sheet, _) = skipOnIntakeSheet(list)
        val ready = sheet.requireView().findViewById<View>(R.id.ready_button)!!
        assertEquals(true, ready.isEnabled)
        ready.performClick()
        // Runs the tap guard's reset too, so that later tests can tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // Stored on the reminder's 08:00 intake; the sheet closes and the schedule shows the mark.
        val dao = GlobalContext.get().get<SelneRexDao>()
        val reminder = waitFor { runBlocking { dao.queryReminders() }.single().let(ReminderEntityMapping::toDomain)
            .takeIf { it.scheduleList.single().takingStatus == app.selnerex.enums.MissedTakingStatus } }
        assertEquals(LocalTime.of(8, 0), Instant.ofEpochMilli(reminder.scheduleList.single().getScheduledTimeMs()).atZone(ZoneId.systemDefault()).toLocalTime())
        waitFor { sheet.takeIf { !it.isAdded } }
        waitFor { ((list.adapter as talnetra.MultiTypeAdapter).items as List<*>).filterIsInstance<app.selnerex.Scheduler>().singleOrNull()
            ?.takeIf { (it.products.single() as app.selnerex.Product).tackingStatus == app.selnerex.model.ReminderStateSuspendTime } }
        val status = awaitScheduleRow(list).findViewById<RecyclerView>(R.id.medicine_list)!!.getChildAt(0).findViewById<View>(R.id.status_view)!!
        assertEquals(list.resources.getString(R.string.medical_reminder_tacking_status_suspend_time), status.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun aSkippedIntakeThenMarkedTakenShowsTheSuspendButtonsOwnText() {
        val (_, intakes) = skipOnIntakeSheet(savedReminderSchedule())
        intakes.getChildAt(0).findViewById<View>(R.id.accepted_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        intakes.measure(1080, 2000)
        intakes.layout(0, 0, 1080, 2000)
        // The row rebound as taken: the suspend button no longer shows the skip's text.
        assertEquals(intakes.resources.getString(R.string.medical_reminder_tacking_status_suspended),
            intakes.getChildAt(0).findViewById<TextView>(R.id.suspended_button)!!.text.toString())
    }

    @Test
    fun theTimeTableStripStartsOnTodayAndATappedDayBecomesTheDateShown() {
        val (host, schedule) = openCatalogueSchedule()
        finish(host, schedule)
        val timeTable = host.childFragmentManager.primaryNavigationFragment as SelneRexTimeTableFragment
        val strip = timeTable.requireView().findViewById<RecyclerView>(R.id.rv_calendar)!!
        val date = timeTable.requireView().findViewById<TextView>(R.id.current_date)!!
        // "<day> <month>" of today, then of tomorrow (the relative word before it depends on the sandbox clock).
        val day = { offset: Int -> java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, offset) }
            .let { "${it.get(java.util.Calendar.DAY_OF_MONTH)} ${it.getDisplayName(java.util.Calendar.MONTH, java.util.Calendar.LONG, java.util.Locale.getDefault())}" } }
        awaitText(date, day(0))
        // About fifteen years of days either side of today, today selected and scrolled to.
        assertEquals(10958, strip.adapter!!.itemCount)
        strip.measure(1080, 300)
        strip.layout(0, 0, 1080, 300)
        val todayPosition = 5478
        strip.findViewHolderForAdapterPosition(todayPosition + 1)!!.itemView.performClick()
        awaitText(date, day(1))
        // Runs the tap guard's reset too, so that later tests can tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Opens the first row's menu, checks its entries' titles and taps the one at [entry]; returns the menu. */
    private fun tapMenuEntry(list: RecyclerView, titles: List<Int>, entry: Int): android.app.Dialog {
        list.getChildAt(0).findViewById<View>(R.id.ic_option)!!.performClick()
        // Taps are guarded for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        val rows = menu.findViewById<RecyclerView>(R.id.rec_sort)!!
        rows.measure(1080, 2000)
        rows.layout(0, 0, 1080, 2000)
        val texts = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.text)!! }
        assertEquals(titles.map(list.resources::getString), texts.map { it.text.toString() })
        texts[entry].performClick()
        return menu
    }

    /** The medicine's menu: change the schedule, open the product card, delete. */
    private val medicineMenu = listOf(R.string.medical_reminder_time_table_product_menu_change_scheduler_text,
        R.string.medical_reminder_time_table_product_menu_to_product_card_text,
        R.string.medical_reminder_time_table_product_menu_delete_product_text)

    /** Waits until the section of [list] (the time table's) shows [destination]; returns the section and its sheet. */
    private inline fun <reified T> awaitSheet(list: View, destination: Int): Pair<NavHostFragment, T> {
        val host = androidx.fragment.app.FragmentManager.findFragment<androidx.fragment.app.Fragment>(list).requireParentFragment() as NavHostFragment
        waitFor { host.takeIf { it.navController.currentDestination!!.id == destination } }
        return host to host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun aReminderRowsMenuDeletesTheReminder() {
        val list = savedReminderTimeTable()
        val menu = tapMenuEntry(list, medicineMenu, 2)

        val dao = GlobalContext.get().get<SelneRexDao>()
        waitFor { runBlocking { dao.queryReminders() }.takeIf { it.isEmpty() } }
        assertTrue(!menu.isShowing)
    }

    @Test
    fun changeScheduleFromTheMenuSavesIntoTheSameReminder() {
        val list = savedReminderTimeTable()
        val dao = GlobalContext.get().get<SelneRexDao>()
        val saved = runBlocking { dao.queryReminders() }.single()
        tapMenuEntry(list, medicineMenu, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The warning that intake marks are reset, then the schedule sheet on the stored reminder.
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val (host, schedule) = awaitSheet<SelneRexReceptionScheduleBottomSheet>(list, R.id.selneRexScheduleBottomSheet)
        val rows = schedule.requireView().findViewById<RecyclerView>(R.id.reception_schedule_rv)!!
        rows.measure(1080, 6000)
        rows.layout(0, 0, 1080, 6000)
        // A second time of taking, an hour after the stored 08:00.
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.add_time_slot_icon) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        finish(host, schedule)
        // Saved over the stored reminder: still one, under its id.
        val reminder = ReminderEntityMapping.toDomain(waitFor { runBlocking { dao.queryReminders() }.singleOrNull()?.takeIf { it.schedule != saved.schedule } })
        assertEquals(saved.id, reminder.id)
        assertEquals(listOf(LocalTime.of(8, 0), LocalTime.of(9, 0)), reminder.scheduleList.map {
            Instant.ofEpochMilli(it.originalDateTimeOfTakingMs).atZone(ZoneId.systemDefault()).toLocalTime()
        })
    }

    @Test
    fun changeDosageFromTheMenuSavesTheDosage() {
        val list = savedReminderTimeTable()
        val dao = GlobalContext.get().get<SelneRexDao>()
        // A bundle's reminder: its menu offers the dosage change.
        val saved = runBlocking { dao.queryReminders() }.single().copy(isBundle = true)
        runBlocking { dao.insert(saved) }
        // The time table's rows follow the stored reminders.
        waitFor { ((list.adapter as talnetra.MultiTypeAdapter).items as List<*>).filterIsInstance<app.selnerex.Medicine>().singleOrNull()?.takeIf { it.isBundle } }
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        tapMenuEntry(list, listOf(R.string.medical_reminder_time_table_product_menu_change_dosage_text,
            R.string.medical_reminder_time_table_product_menu_change_scheduler_text,
            R.string.medical_reminder_time_table_product_menu_delete_product_text), 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        val (host, dosage) = awaitSheet<SelneRexMedicineDosageFormBottomSheet>(list, R.id.selneRexMedicineDosageFormBottomSheet)
        val units = dosage.requireView().findViewById<RecyclerView>(R.id.rv_unit_of_measurement)!!
        // Every unit, loaded with the stored reminder.
        waitFor { units.adapter!!.itemCount.takeIf { it == DosageUnit.entries.size } }
        units.measure(1080, 4000)
        units.layout(0, 0, 1080, 4000)
        val next = dosage.requireView().findViewById<View>(R.id.next_button)!!
        // Next waits for a unit and a dosage.
        assertEquals(false, next.isEnabled)
        units.getChildAt(DosageUnit.MILLIGRAM.ordinal).performClick()
        dosage.requireView().findViewById<EditText>(R.id.et_dosage_input)!!.setText("200")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(true, next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        val (_, schedule) = awaitSheet<SelneRexReceptionScheduleBottomSheet>(list, R.id.selneRexScheduleBottomSheet)
        finish(host, schedule)
        val reminder = waitFor { runBlocking { dao.queryReminders() }.singleOrNull()?.takeIf { it.dosage == "200" } }!!
        assertEquals(saved.id, reminder.id)
        assertEquals(DosageUnit.MILLIGRAM.ordinal, reminder.dosageUnitOrdinal)
    }

    /** Waits until [view]'s text holds [part] (the strip's days are made and diffed off the main thread). */
    private fun awaitText(view: TextView, part: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!view.text.contains(part) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("${view.text}", view.text.contains(part))
    }
}

/** The section's entry opens the landing screen once it has found no stored reminder (on the reminders' IO dispatcher). */
internal fun awaitHome(host: NavHostFragment): SelneRexHomeFragment {
    val deadline = System.currentTimeMillis() + 10_000
    while (host.childFragmentManager.primaryNavigationFragment !is SelneRexHomeFragment && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return host.childFragmentManager.primaryNavigationFragment as SelneRexHomeFragment
}
