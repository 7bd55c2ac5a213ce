package ru.zenvenix.ui.main.profile.main

import android.os.Looper
import android.widget.TextView
import app.session.UserSessionRepository
import backend.BackendServer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.App
import ru.zenvenix.ui.main.MainActivity

/**
 * The profile tab of MainActivity: a guest sees the sign-in title and button, and "About" opens the about graph; a
 * signed-in user sees the name of mobile/v2/user/me.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProfileFragmentTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            System.setProperty("app.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            BackendServer.stop()
            System.clearProperty("app.baseUrl")
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun openProfileTab(): Pair<MainActivity, android.view.View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_profile
        shadowOf(Looper.getMainLooper()).idle()
        val profile = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as ProfileFragment
        return activity to profile.requireView()
    }

    @Test
    fun guestProfileShowsAndAboutOpens() {
        val (activity, view) = openProfileTab()
        assertEquals(
            activity.getString(R.string.profile_guest_title),
            view.findViewById<TextView>(R.id.tv_toolbar_text)!!.text.toString()
        )
        assertTrue(view.findViewById<android.view.View>(R.id.login_button)!!.isShown)

        view.findViewById<android.view.View>(R.id.lr_about_the_application)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.about_profile_screen, activity.controller.currentDestination?.id)
    }

    @Test
    fun signedInUserSeesTheirName() {
        // The user signs in with the code the backend sent; the app keeps the access token.
        fun post(path: String, json: String) = OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("app.baseUrl") + path)
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        post("mobile/v2/auth/phone/send_confirmation", """{"phone":"79990000001"}""")
        val code = BackendServer.sentCode("79990000001")
        val tokens = JsonParser.parseString(post("mobile/v1/auth/phone/confirm", """{"phone":"79990000001","code":"$code"}"""))
        runBlocking { GlobalContext.get().get<UserSessionRepository>().saveAccessToken(tokens.asJsonObject["access_token"].asString) }

        val (_, view) = openProfileTab()
        assertEquals("Anna Ivanova", view.findViewById<TextView>(R.id.tv_toolbar_text)!!.text.toString())
        assertTrue(view.findViewById<android.view.View>(R.id.iv_arrow_right)!!.isShown)
    }
}
