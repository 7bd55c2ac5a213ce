package cloud.galvenor.mobile_sdk

import org.robolectric.RuntimeEnvironment
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ProductRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ViewProductRequest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalvenorTest {

    @Test
    fun operationIssuedBeforeInitIsSentAfterInitWithTheDeviceUuid() {
        val received = LinkedBlockingQueue<String>()
        val server = startGalvenorRecorder(received)
        try {
            val app = RuntimeEnvironment.getApplication()
            Galvenor.executeAsyncOperation(
                app, "MobileApp.viewProduct",
                OperationBodyRequest(viewProduct = ViewProductRequest(ProductRequest(Ids("site" to "42"))))
            )
            var uuid: String? = null
            Galvenor.subscribeDeviceUuid { uuid = it }
            val configuration = GalvenorConfiguration.Builder(app, "api.example", "endpoint-1").build()
            Galvenor.init(app, configuration, listOf(GalvenorFirebase))

            // Galvenor's one executor may still be sending earlier tests' operations (one process for all tests).
            val requests = listOf(received.poll(60, TimeUnit.SECONDS), received.poll(60, TimeUnit.SECONDS))
            val operation = requests.single { it!!.startsWith("/v3/operations/async") }!!
            assertTrue(operation, operation.contains("operation=MobileApp.viewProduct"))
            assertTrue(operation, operation.contains("deviceUUID=$uuid"))
            assertTrue(operation, operation.endsWith("""{"viewProduct":{"product":{"ids":{"site":"42"}}}}"""))
            assertEquals(1, requests.count { it!!.startsWith("/v3/mobile-push/initialize") })
        } finally {
            restoreGalvenorUrl()
            server.stop(0)
        }
    }
}
