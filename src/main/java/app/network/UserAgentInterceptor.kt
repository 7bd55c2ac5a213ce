/*
 * Replaces any User-Agent header on each request with one built from device, OS and host app
 * details, then proceeds with the rebuilt request.
 */
package app.network

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to set user-agent on all requests
 */
class UserAgentInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val userAgent = "ChatSDK-Android/2.7.0 (Mobile; Device=" + Build.MANUFACTURER + "/" + Build.MODEL + "; " + "Platform=Android/" + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT + "; Host=" + context.packageName + "; OkHttp=4.12.0); Engine=${KotlinVersion.CURRENT}"
        val account = oldRequest.newBuilder()
        account.removeHeader("User-Agent")
        // Keeps only tab and printable ASCII characters, because OkHttp rejects other characters
        // in header values, such as those that can appear in a device model name.
        account.addHeader("User-Agent", userAgent.filter { it == '\t' || it in '\u0020'..'\u007e' })
        return chain.proceed(account.build())
    }

    companion object
}
