package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// The pieces that AsyncImageSupport.kt names and no file of the tree holds: the image client's
// OkHttp builder and its settings, and the success callback that marks the image as loaded.

/** A fresh OkHttp builder for the image loader's client. */
object OkHttpBuilderInitializer : () -> OkHttpClient.Builder {
    override fun invoke(): OkHttpClient.Builder = OkHttpClient.Builder()
}

/** The image client's settings: the same 15 s timeouts as the SDK's TlsClientConfigurer gives its client. */
class DefaultHttpClientConfig {
    fun configureBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .writeTimeout(15000L, TimeUnit.MILLISECONDS)
}

object HttpClientConfigInitializer : () -> Any {
    override fun invoke(): Any = DefaultHttpClientConfig()
}

/** Marks the image as loaded, then hands the state on to the caller's onSuccess. */
class SuccessStateUpdater(
    private val onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    private val hasValueState: MutableState<Boolean>,
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        hasValueState.value = true
        onSuccess?.invoke(state)
    }
}
