package com.quarovex.ui.consultations

import backend.BackendServer
import com.quarovex.openFromPush
import com.quarovex.tap
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ConsultationsFragmentTest {

    @After
    fun tearDown() {
        BackendServer.stop()
        System.clearProperty("app.gz.baseUrl")
    }

    @Test
    fun aConsultationsPushListsThemAndOneOpensItsText() {
        System.setProperty("app.gz.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        val root = openFromPush("type" to "consultations").window.decorView

        waitFor(root) { "How to store medicines at home" in it && "Vitamin D in winter" in it && "Подписаться" in it }
        tap(root, "How to store medicines at home")
        waitFor(root) { "Keep medicines dry, away from light and out of children's reach." in it }
    }
}
