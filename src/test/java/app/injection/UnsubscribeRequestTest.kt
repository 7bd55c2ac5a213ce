package app.injection

import android.os.Looper
import app.dispatch2.DispatchRunnable
import com.fensanix.sdk.model.pojo.push.Device
import jivo.AppLog
import jivocore.CoreModule
import jivodi.SdkComponent
import jivomodules.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnsubscribeRequestTest {

    /** The unsubscribe request the start posts (kind 18) ends in the callback even when the chat host can't be reached. */
    @Test
    fun failedUnsubscribeStillRunsTheCallback() {
        val component = SdkComponent(AppModule(RuntimeEnvironment.getApplication()), Any(), CoreModule(), Any(), Any())
        AppLog.component = component
        val params = component.pushUnsubscriberProvider.get()
        // a loopback port where nothing listens
        params.storage.setHost("localhost:1")
        var calls = 0
        params.callback = { calls++ }
        params.clientId = "client"
        params.siteId = "7"

        DispatchRunnable(18, params, Device("device", token = "")).run()
        val deadline = System.currentTimeMillis() + 10_000
        while (calls == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(1, calls)
    }
}
