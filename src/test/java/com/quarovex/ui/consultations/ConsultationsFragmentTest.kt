package com.quarovex.ui.consultations

import com.quarovex.openFromPush
import com.quarovex.startBackend
import com.quarovex.stopBackend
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
    fun tearDown() = stopBackend()

    @Test
    fun aConsultationsPushListsThemAndOneOpensItsText() {
        startBackend()
        val root = openFromPush("type" to "consultations").window.decorView

        waitFor(root) { "How to store medicines at home" in it && "Vitamin D in winter" in it && "Подписаться" in it }
        tap(root, "How to store medicines at home")
        waitFor(root) { "Keep medicines dry, away from light and out of children's reach." in it }
    }
}
