package app.onboarding2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import org.robolectric.RuntimeEnvironment
import app.auth.model.PageRepository
import app.checkout3.StorageChecker
import app.network.api.MobileApi
import app.onboarding.OnboardingAction
import app.onboarding.mapping.OnboardingMapper
import app.onboarding.mapping.OnboardingScenarioMapper
import app.onboarding.mapping.ScenarioLoader
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import backend.BackendServer
import com.google.gson.Gson
import datasource.OnboardingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onboarding.OnboardingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class OnboardingManagerTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aScenarioFromTheServerShowsItsKnownStepsOnceAndThenNeverAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${BackendServer.start(0)}/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(MobileApi::class.java)
        val dir = Files.createTempDirectory("onboarding").toFile()
        fun store(name: String) = PreferencesRepository(PreferenceDataStoreFactory.create { File(dir, "$name.preferences_pb") })
        val session = UserSessionRepository(store("prefs"), store("secure"), CoroutineScope(Dispatchers.IO))
        val repository = OnboardingRepository(api, OnboardingDataSource(context), OnboardingScenarioMapper(OnboardingMapper()))
        val loader = ScenarioLoader(PageRepository(session), repository, StorageChecker(session))

        val manager = OnboardingManager(repository, loader)
        manager.initialize("catalog")
        // The "filters" step has no tooltip settings and is dropped; the counter still counts it.
        val step = manager.stateFlow.value as Step
        assertEquals("search", step.step.hintId)
        assertEquals(true, step.isLast)
        assertEquals("1/2", step.step.stepsCountText.value)
        manager.onAction(OnboardingAction.NEXT_STEP)
        assertSame(OnboardingState.Finished, manager.stateFlow.value)

        // The catalog scenario allows one show; the count outlives the manager.
        val next = OnboardingManager(repository, loader)
        next.initialize("catalog")
        assertSame(OnboardingState.Finished, next.stateFlow.value)
    }
}
