package ru.zenvenix.ui.main.medical_reminder.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import androidx.room.Room
import app.selnerex.ReminderDomainModel
import app.selnerex.ReminderEntityMapping
import app.selnerex.ReminderSchedule
import app.selnerex.enums.DosageForm
import app.selnerex.enums.MealTiming
import app.selnerex.enums.ParameterizedTakingStatus
import app.selnerex.di.selneRexModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reminder.ReminderScheduler
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDao

@RunWith(RobolectricTestRunner::class)
class SelneRexReceiverTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun alarmOfScheduledDoseNotifiesAndSetsNextDose() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // The app's reminder module, with the database in memory (its queries run on the calling
        // thread) and the IO scope/dispatcher Unconfined, so the receiver's work runs before
        // onReceive returns.
        val koin = startKoin {
            androidContext(context)
            allowOverride(true)
            modules(selneRexModule, module {
                single {
                    Room.inMemoryDatabaseBuilder(context, SelneRexDatabase::class.java).allowMainThreadQueries()
                        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
                }
                single<CoroutineDispatcher>(named("IoDispatcher")) { Dispatchers.Unconfined }
                single<CoroutineScope>(named("IoCoroutineScope")) { CoroutineScope(Dispatchers.Unconfined) }
            })
        }.koin
        val scheduler = koin.get<ReminderScheduler>()
        // The first dose is due now (its alarm fires), the second one in an hour.
        val first = System.currentTimeMillis() - 1_000L
        val second = first + 3_600_000L
        val model = ReminderDomainModel(
            id = 7L, productName = "Аспирин", takingDuration = 2,
            scheduleList = listOf(ReminderSchedule(first), ReminderSchedule(second)),
        )
        koin.get<SelneRexDao>().insert(ReminderEntityMapping.toEntity(model))
        // The alarm fires its pending intent, which the framework delivers to the manifest's receiver (Robolectric
        // reads no receivers from the linked manifest, so it is registered here as the system holds it).
        context.registerReceiver(SelneRexReceiver(), IntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        scheduler.createPendingIntent(model, first).send()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Аспирин", shadowOf(posted).contentTitle)
        // The periodical reminder sets the alarm of its next dose.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        assertEquals(second, alarms.peekNextScheduledAlarm()?.triggerAtTime)
    }

    @Test
    fun entityRoundTripKeepsEnumsImageAndSchedule() {
        val model = ReminderDomainModel(
            id = 3L, productId = "p1", productName = "Капли", isBundle = false,
            dosageForm = DosageForm.DROPS, rule = MealTiming.AFTER_MEAL,
            scheduleList = listOf(ReminderSchedule(1000L, ParameterizedTakingStatus(300L), 60L)),
        )
        assertEquals(model, ReminderEntityMapping.toDomain(ReminderEntityMapping.toEntity(model)))
        // An ordinal no constant holds any more reads as no form.
        val stale = ReminderEntityMapping.toEntity(model).copy(dosageFormOrdinal = 99)
        assertNull(ReminderEntityMapping.toDomain(stale).dosageForm)
    }
}
