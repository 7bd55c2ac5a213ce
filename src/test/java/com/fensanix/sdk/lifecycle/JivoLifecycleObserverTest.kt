package com.fensanix.sdk.lifecycle

import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import com.fensanix.sdk.socket.JivoWebSocketService
import jivo.AppLog
import jivocore.CoreModule
import jivodi.SdkComponent
import jivomodules.AppModule
import jivopush.LifecycleDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JivoLifecycleObserverTest {

    @Test
    fun openChatSocketIsClosedInBackgroundAndReopenedInForeground() {
        val app = RuntimeEnvironment.getApplication()
        AppLog.component = SdkComponent(AppModule(app), Any(), CoreModule(), Any(), Any())
        val component = AppLog.sdkComponent()
        val storage = component.storageProvider.get()
        storage.setHost("127.0.0.1")
        storage.setWidgetId("widget")
        val observer = JivoLifecycleObserver(
            component.sdkContextProvider.get(), storage,
            component.sessionHandlerProvider.get() as LifecycleDelegate, Any()
        )
        val owner = ProcessLifecycleOwner.get()
        val service = Robolectric.buildService(JivoWebSocketService::class.java, Intent(JivoWebSocketService.ACTION_RECONNECT))
            .create().startCommand(0, 1)
        assertTrue(JivoWebSocketService.isRunning)

        observer.onStop(owner)
        assertEquals(JivoWebSocketService.ACTION_STOP, shadowOf(app).nextStartedService.action)
        service.destroy()
        observer.onStart(owner)
        assertEquals(JivoWebSocketService.ACTION_RECONNECT, shadowOf(app).nextStartedService.action)
        observer.onStart(owner)
        assertNull(shadowOf(app).nextStartedService)
    }
}
