package webview

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.zenvenix.ui.main.webview.WebViewParams

/** The web view screen's arguments: the page and its title, under the key "parameters" (AboutUpdateHandler). */
internal data class ArgsProvider(val params: WebViewParams) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArgsProvider {
            bundle.classLoader = WebViewParams::class.java.classLoader
            val params = bundle.getParcelable<WebViewParams>("parameters")
                ?: throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
            return ArgsProvider(params)
        }
    }
}
