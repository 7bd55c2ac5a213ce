package app.session

import org.robolectric.RuntimeEnvironment
import app.di.appStorageModule
import app.di.coroutineScopesModule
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
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.utils.location.LatLong

@RunWith(RobolectricTestRunner::class)
class UserSessionRepositoryTest {

    private lateinit var repository: UserSessionRepository

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule)
        }
        repository = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun installationIdIsCreatedOnceAndKept() = runBlocking {
        assertNull(repository.readUserId())
        val first = repository.runOnIo()
        assertEquals(first, repository.runOnIo())
        assertEquals(first, repository.preferences.getPreferences()[UserSessionRepository.appInstallationIdKey])
        repository.saveUserId("42")
        assertEquals("42", repository.readUserId())
    }

    @Test
    fun savedRegionReadsBackThroughLatLongSerializer() = runBlocking {
        val region = RegionDomainModel("77", "Moscow", LatLong(55.75, 37.61))
        repository.saveUserRegion(region)
        assertEquals(region, PreferenceReadLambda(10, repository).invoke())
    }
}
