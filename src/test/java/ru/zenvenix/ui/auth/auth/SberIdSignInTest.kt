package ru.zenvenix.ui.auth.auth

import android.content.Intent
import android.view.View
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.ui.main.profile.main.stopProfileApp
import sid.sdk.auth.pkce.PkceUtils

/** The auth screen's Sber ID button: the backend's login parameters and a PKCE challenge go to the sign-in SDK. */
@RunWith(RobolectricTestRunner::class)
class SberIdSignInTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun sberIdButtonHandsTheLoginUriToTheSdk() {
        val controller = startAuthScreen()
        val phoneScreen = controller.navHost.childFragmentManager.primaryNavigationFragment as AuthFragment
        phoneScreen.requireView().findViewById<View>(R.id.sber_auth_button)!!.performClick()

        val started = shadowOf(controller.get())
        val login = waitFor {
            generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        }.data!!
        assertEquals(SberAuthState.IN_PROGRESS_SID, SberAuthUriBuilder.status)
        assertEquals("shop-sber-client", login.getQueryParameter("client_id"))
        assertEquals("zenvenix://sberIdAuth", login.getQueryParameter("redirect_uri"))
        assertEquals(PkceUtils.deriveCodeVerifierChallenge(SberAuthUriBuilder.codeVerifier!!), login.getQueryParameter("code_challenge"))
        assertEquals("S256", login.getQueryParameter("code_challenge_method"))
        assertNull(login.getQueryParameter("login_hint"))
    }

    @Test
    fun challengeIsTheUnpaddedBase64UrlOfTheSha256() {
        // SHA-256("abc") = ba7816bf…20015ad (FIPS 180-2), base64url without padding.
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", PkceUtils.deriveCodeVerifierChallenge("abc"))
    }
}
