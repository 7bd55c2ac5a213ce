package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The re-login's way on to the partner's web (AuthEvents.ReLoginStatus.continueAppToWeb), bound to the
 * SSO screen's web view model: the app calls it with its context and the token id (jti) its re-login got.
 * As in the SDK's web link handler, a null or empty jti is a failed re-login and opens nothing; otherwise
 * the partner link that the screen held opens in the browser.
 */
class ReLoginCallback(val holder: WebViewModel) : (Context, String?) -> Unit {
    override fun invoke(context: Context, jti: String?) {
        val link = holder.state.value.link
        if (jti.isNullOrEmpty() || link.isEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
