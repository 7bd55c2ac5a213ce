package ru.zenvenix.ui.main

import backend.BackendServer
import com.quarovex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest
import ru.zenvenix.ui.main.profile.main.signIn
import tokens.TokenStorage

/**
 * MainActivity's start sends a signed-in user's push token to the server (MainFlowCollector kind 2): here the token
 * Huawei's push service handed in, sent as "huawei".
 */
class MainActivityPushTokenTest : AppStartedTest() {

    @Test
    fun startSendsTheSignedInUsersPushToken() {
        signIn(AppBackend.listenAtAppsUrl(), "79990000001")
        TokenStorage.save("hms-token-1")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val sent = waitFor { BackendServer.pushTokens().lastOrNull() }
        assertEquals("""{"deviceType":"huawei","pushToken":"hms-token-1"}""", sent)
    }
}
