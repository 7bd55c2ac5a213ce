package sid.sdk.init

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.inject
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SIDInitializerTest {
    private val storage: GeneralRamStorage by inject()

    @Test
    fun initializeRegistersTheSdkAndMarksItInitialized() {
        SID.Initializer.initialize(RuntimeEnvironment.getApplication())

        assertTrue(SID.isInitialized())
        // The registrar's storage is the one the SDK's lookups get, with the app's info put in.
        assertTrue((storage as GeneralRamStorageImpl).appInfo != null)
    }
}
