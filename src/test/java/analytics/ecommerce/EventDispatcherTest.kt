package analytics.ecommerce

import analytics.KeyValueEvent
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.feedback.IxreNiaController
import app.indexing.IndexHolder
import app.session.UserSessionRepository
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbOnEventsListener
import ru.ixrenia.pub.sdk.UxFbSettings
import kotlinx.coroutines.Dispatchers
import ru.zenvenix.gorzdrav.publishTestConfig

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {

    private val app = RuntimeEnvironment.getApplication()
    private val screenState = ScreenState()
    private val campaignScope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val phones = ListenerSet()
    private val notStarted = mutableListOf<String>()

    @Before
    fun setUp() {
        publishTestConfig("http://127.0.0.1/")
        startKoin {
            androidContext(app)
            modules(coroutineScopesModule, appStorageModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                single { ReporterProvider(app) }
                single { ScreenMapper(NoopReporter(), screenState) }
                single { IxreNiaController(get<UserSessionRepository>(), campaignScope, phones) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    private fun reported(): List<ECommerceEvent> {
        val reporter = AppMetrica.getReporter(app, "metrica-old")
        val field = reporter.javaClass.getDeclaredField("ecommerceEvents").apply { isAccessible = true }
        return (field.get(reporter) as List<ECommerceEvent>).toList()
    }

    @Test
    fun trackedScreenIsKeptAndReportedAsShowScreen() {
        val before = reported().size
        val tracker = ScreenTracker(NoopReporter(), screenState)
        tracker.trackScreen("", "skipped")
        assertEquals(before, reported().size)
        assertNull(screenState.pendingEvent.get())

        tracker.trackScreen("catalog", "aspirin")
        assertEquals("catalog", screenState.screenName.get())
        assertEquals("aspirin", (screenState.pendingEvent.get() as KeyValueEvent).value)
        val sent = reported().drop(before)
        assertEquals(listOf("show_screen"), sent.map { it.type })
    }

    @Test
    fun authExitEventStartsItsCampaignWithTheSignedInPhones() = runBlocking {
        IxreNia.setup(app, "ux", UxFbSettings.default, object : UxFbOnEventsListener {
            override fun uxFbNoCampaignToStart(eventName: String) { notStarted += eventName }
            override fun uxFbOnStartCampaign(campaignId: Int, eventName: String) {}
            override fun uxFbOnTerminateCampaign(campaignId: Int, eventName: String, pagesCount: Int, terminatedPage: Int) {}
            override fun uxFbOnFinishCampaign(campaignId: Int, eventName: String) {}
            override fun uxFbOnReady() {}
            override fun uxFbOnFieldsEvent(campaignId: Int, eventName: String, fieldValues: Map<String, String>) {}
        })
        val controller = GlobalContext.get().get<IxreNiaController>()
        phones.listeners.add("79990001122")
        GlobalContext.get().get<UserSessionRepository>().saveUserPhone("79990001122")

        EventDispatcher.dispatch(IndexHolder(7))
        assertEquals(emptyList<String>(), notStarted)

        controller.initialized = true
        EventDispatcher.dispatch(IndexHolder(7))
        campaignScope.coroutineContext[Job]!!.children.forEach { it.join() }

        assertEquals(listOf("authExit"), notStarted)
        val properties = IxreNiaController.getSdk().properties
        assertEquals("79990001122", properties["userPhones"])
        assertEquals("79990001122", properties["userPhone"])
        assertEquals("1.2.3", properties["versionName"])
    }
}
