package app.messaging2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MobileTokenProviderTest {

    private val provider = MobileTokenProvider(RuntimeEnvironment.getApplication())

    @Test
    fun failedFetchGivesNullAfterItsAttempts() = runBlocking {
        // The token service is unreachable: one attempt, one second's wait, then null.
        assertNull(provider.fetchToken(1))
        assertNull(provider.fetchToken(0))
    }
}
