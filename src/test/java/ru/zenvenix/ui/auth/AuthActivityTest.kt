package ru.zenvenix.ui.auth

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthMapper
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import app.login.sber.SdkAuthResult
import app.network.api.AuthApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** AuthActivity takes the Sber sign-in redirect into the auth state and resets the Sber status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthActivityTest {

    @Before
    fun setUp() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AuthApi::class.java)
        startKoin {
            modules(module {
                single<Application> { RuntimeEnvironment.getApplication() }
                single { AuthStateHolder(api, SberAuthMapper()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun redirect(uri: String): AuthStateHolder {
        SberAuthUriBuilder.status = SberAuthState.IN_PROGRESS_CUSTOM_TAB
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java).setData(Uri.parse(uri))
        Robolectric.buildActivity(AuthActivity::class.java, intent).setup()
        assertEquals(SberAuthState.NOT_STARTED, SberAuthUriBuilder.status)
        return GlobalContext.get().get()
    }

    @Test
    fun redirectWithStateAndCodeGivesTheResult() {
        assertEquals(SdkAuthResult("s1", "c1"), redirect("app://sberIdAuth?state=s1&code=c1").authState.value)
    }

    @Test
    fun redirectWithoutCodeGivesError() {
        assertEquals(AuthStateHolder.ERROR, redirect("app://sberIdAuth?state=s1&error=denied").authState.value)
    }
}
