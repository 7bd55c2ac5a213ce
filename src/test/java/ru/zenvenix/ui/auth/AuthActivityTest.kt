package ru.zenvenix.ui.auth

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.config.defaultModules
import app.di.appStorageModule
import app.di.authModule
import app.di.coroutineScopesModule
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthMapper
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import app.login.sber.SdkAuthResult
import app.main.mainModule
import app.network.api.AuthApi
import cloud.galvenor.mobile_sdk.Galvenor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import ru.zenvenix.gorzdrav.publishTestConfig

/** AuthActivity takes the Sber sign-in redirect into the auth state and resets the Sber status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthActivityTest {

    @Before
    fun setUp() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(AuthApi::class.java)
        publishTestConfig("http://127.0.0.1/")
        startKoin {
            // The activity's start screen (the phone entry) takes its view model from the sign-in modules.
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, defaultModules, mainModule, authModule, module {
                single<Application> { RuntimeEnvironment.getApplication() }
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                single { AuthStateHolder(api, SberAuthMapper()) }
            })
        }
    }

    @After
    fun tearDown() {
        resetEventDispatcher()
        stopKoin()
        clearGalvenorPending()
    }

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
