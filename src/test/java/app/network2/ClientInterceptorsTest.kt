package app.network2

import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.session.UserSessionRepository
import backend.BackendServer
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenvenix.ui.main.profile.main.captchaToken
import ru.zenvenix.gorzdrav.publishTestConfig

@RunWith(RobolectricTestRunner::class)
class ClientInterceptorsTest {

    @After
    fun stop() {
        BackendServer.stop()
        stopKoin()
    }

    @Test
    fun programAsClientSendsTheInstallationIdAndTheSavedAccessToken() = runBlocking {
        val base = "http://127.0.0.1:${BackendServer.start(0)}/"
        publishTestConfig(base)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule)
        }
        val repository = GlobalContext.get().get<UserSessionRepository>()
        val builder = OkHttpClient.Builder()
        GlobalContext.get().get<ClientConfig>().interceptors.forEach { builder.addInterceptor(it) }
        val client = builder.build()
        fun call(path: String, json: String? = null) = client.newCall(
            Request.Builder().url(base + path)
                .apply { if (json != null) post(json.toRequestBody("application/json".toMediaType())) }.build()
        ).execute()

        val installationId = repository.runOnIo()
        val guest = call("mobile/v2/user/me")
        assertEquals(401, guest.code)
        assertEquals(installationId, guest.request.header("AppInstallationId"))

        client.newCall(
            Request.Builder().url(base + "mobile/v2/auth/phone/send_confirmation")
                .header("X-Captcha-Token", captchaToken(base + "captcha/webview?invisible=true"))
                .post("""{"phone":"79990001122"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        val code = BackendServer.sentCode("79990001122")
        val tokens = call("mobile/v1/auth/phone/confirm", """{"phone":"79990001122","code":"$code"}""").body!!.string()
        repository.saveAccessToken(JsonParser.parseString(tokens).asJsonObject["access_token"].asString)
        assertEquals(200, call("mobile/v2/user/me").code)
    }
}
