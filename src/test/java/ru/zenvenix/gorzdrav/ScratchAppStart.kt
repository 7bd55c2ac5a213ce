package ru.zenvenix.gorzdrav

import backend.BackendServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ScratchAppStart {
    @After fun tearDown() { BackendServer.stop(); System.clearProperty("app.baseUrl") }
    @Test fun start() {
        System.setProperty("app.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        println("APP " + RuntimeEnvironment.getApplication())
    }
}
