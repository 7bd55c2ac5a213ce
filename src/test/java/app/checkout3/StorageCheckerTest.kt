package app.checkout3

import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.session.UserSessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageCheckerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedLaunchCountDecidesAloneElseAnyBannerDateMeansOldUser() = runBlocking {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule)
        }
        val repository: UserSessionRepository = GlobalContext.get().get()
        val checker = StorageChecker(repository)
        assertFalse(checker.needsCleanup())

        repository.preferences.putPreference(UserSessionRepository.shownBannersDateKey, "2025-01-01")
        assertTrue(checker.needsCleanup())

        repository.preferences.putPreference(UserSessionRepository.countOfLaunchesKey, 1)
        assertFalse(checker.needsCleanup())
        repository.preferences.putPreference(UserSessionRepository.countOfLaunchesKey, 2)
        assertTrue(checker.needsCleanup())
    }
}
