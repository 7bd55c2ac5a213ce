package app.network

import android.content.Context
import android.os.Build
import jk.ViewFinder
import jn.a0_2
import jn.g0_2
import jn.q
import jn.r_2
import on.g_2

/**
 * Interceptor to set user-agent on all requests
 */
class UserAgentInterceptor(private val context: Context) : r_2 {
    override fun intercept(chain: q): g0_2 {
        chain as g_2
        val oldRequest = chain.e
        // Built for every request from device manufacturer, model, OS release, SDK level and the
        // app package name.
        val userAgent = "ChatSDK-Android/2.7.0 (Mobile; Device=" + Build.MANUFACTURER + "/" + Build.MODEL + "; " + "Platform=Android/" + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT + "; Host=" + context.packageName + "; OkHttp=4.12.0); Engine=${ViewFinder.P()}"
        val account = oldRequest.b()
        account.c.k("User-Agent")
        account.a("User-Agent", userAgent)
        return chain.b(a0_2(account))
    }

    companion object
}
