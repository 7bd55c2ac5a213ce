package region.selection

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.checkout3.LocationUseCase
import app.network.api.MobileApi
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import backend.BackendServer
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location.LocationProvider
import location.LocationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.utils.location.LatLong
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class RegionRepositoryTest {

    @After
    fun stop() = BackendServer.stop()

    private fun repository(port: Int): RegionRepository {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
        val dir = Files.createTempDirectory("region").toFile()
        fun store(name: String) = PreferencesRepository(PreferenceDataStoreFactory.create { File(dir, "$name.preferences_pb") })
        val scope = CoroutineScope(Dispatchers.IO)
        val mapper = RegionResponseMapper()
        return RegionRepository(UserSessionRepository(store("prefs"), store("secure"), scope),
            LocationProvider(RuntimeEnvironment.getApplication()), LocationUseCase(api, RegionListMapper(mapper), mapper), scope)
    }

    @Test
    fun theNearestRegionOfTheServerIsResolvedFromTheLocation() = runBlocking {
        val region = repository(BackendServer.start(0)).resolveRegion(LocationRequest(LatLong(59.9, 30.3)))
        assertEquals("spb", region.id)
        assertEquals("Saint Petersburg", region.name)
    }

    @Test
    fun noLocationOrNoServerFallsBackToTheDefaultRegion() = runBlocking {
        val port = BackendServer.start(0)
        assertSame(RegionRepository.defaultRegion, repository(port).resolveRegion(LocationRequest(null)))
        BackendServer.stop()
        assertSame(RegionRepository.defaultRegion, repository(port).resolveRegion(LocationRequest(LatLong(59.9, 30.3))))
    }
}
