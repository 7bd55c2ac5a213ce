/*
 * Turns About screen actions into one-shot effects. Close posts BackEvent, and each of the three
 * document actions posts an OpenWebViewEvent that carries a fixed URL and a string resource for
 * the page title. onAction and handleAction share one path: onAction forwards to handleAction,
 * which lets the base class see the action before it branches.
 */
package about

import android.app.Application
import androidx.annotation.StringRes
import app.net.AppConfig
import app.sheet.BaseViewModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.webview.WebViewParams

class AboutViewModel(application: Application) : BaseViewModel<AboutState, AboutAction, AboutEvent>(application) {

    override fun onAction(action: AboutAction) {
        handleAction(action)
    }

    fun handleAction(action: AboutAction) {
        // The base class receives the action before any effect is posted here.
        super.onAction(action)
        when (action) {
            is Close -> {
                postEffect(BackEvent)
            }

            is PrivacyPolicy -> {
                AppConfig.current.getConfig()

                val privacyUrl =
                    "https://pharmacy.example/medias/-.html?context=bWFzdGVyfGFncmVlbWVudHN8MjExNDZ8dGV4dC9odG1sOyBjaGFyc2V0PXV0Zi04fHN5cy1tYXN0ZXIvYWdyZWVtZW50cy9oNTMvaGEwLzExMTEzMTM0MjI3NDg2L9Cf0L7Qu9C40YLQuNC60LAg0LrQvtC90YTQuNC00LXQvdGG0LjQsNC70YzQvdC-0YHRgtC4INCT0JcuaHRtbHw2ZmY1Mzk4MDJkNGExZDIyNmUxMjM3NGQwNzMzZGYxNjIyY2RiMjBhMDM4ODU1ZDNkYzFiY2E4ZmYwZDFiODcx"

                openWebView(R.string.privacy_policy, privacyUrl)
            }

            is UserAgreement -> {
                AppConfig.current.getConfig()
                val agreementUrl = "https://pharmacy.example/medias/user_gremment_android.html"

                openWebView(R.string.user_agreement, agreementUrl)
            }

            is TermsOfUse -> {
                openWebView(
                    R.string.terms_of_use_ya_map,
                    "https://yandex.ru/legal/maps_termsofuse/"
                )
            }
        }
    }

    /**
     * The URL and the label go into WebViewParams in that order, and the screen receives them as a
     * single effect.
     */
    fun openWebView(@StringRes labelRes: Int, url: String) {
        postEffect(OpenWebViewEvent(WebViewParams(url, labelRes)))
    }
}
