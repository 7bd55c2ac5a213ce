package ru.zenvenix.data.database

import app.startup.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.data.database.entity.HistorySearchSuggestion
import ru.zenvenix.data.database.entity.NotificationEntity

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @After
    fun tearDown() {
        GlobalContext.get().get<AppDatabase>().close()
        stopKoin()
    }

    // The database and its DAOs as ServiceFactory 15 to 17 build them.
    private fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single { ServiceFactory(15)(this, it) as AppDatabase }
                single { ServiceFactory(16)(this, it) as NotificationsDao }
                single { ServiceFactory(17)(this, it) as SuggestionDao }
            })
        }
    }

    @Test
    fun savedSearchesAreKeptOncePerNameOldestFirst() = runBlocking {
        start()
        val dao: SuggestionDao = GlobalContext.get().get()
        dao.insert(HistorySearchSuggestion("aspirin"))
        dao.insert(HistorySearchSuggestion("vitamin"))
        dao.insert(HistorySearchSuggestion("aspirin"))
        assertEquals(2, dao.count())
        assertEquals(HistorySearchSuggestion("vitamin"), dao.getOldest())
        dao.delete(HistorySearchSuggestion("vitamin"))
        assertEquals(listOf(HistorySearchSuggestion("aspirin")), dao.observeSuggestions().first())
        dao.deleteAll()
        // The blocking read runs off the main thread, as StartupLambda runs it on Dispatchers.IO.
        assertEquals(emptyList<HistorySearchSuggestion>(), withContext(Dispatchers.IO) { dao.getSuggestionList() })
    }

    @Test
    fun savedNotificationIsListed() = runBlocking {
        start()
        val dao: NotificationsDao = GlobalContext.get().get()
        val saved = NotificationEntity("m1", "Order", "Ready", null, "app://orders/1", 42L)
        dao.insertNotification(saved)
        assertEquals(listOf(saved), dao.observeNotifications().first())
        dao.deleteAll()
        assertEquals(emptyList<NotificationEntity>(), dao.observeNotifications().first())
    }
}
