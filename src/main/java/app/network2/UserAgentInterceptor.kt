/*
 * Builds a User-Agent string from the app config, the package name, the build code and the Android
 * release, then sets it on every outgoing request.
 */
package app.network2

import android.os.Build
import app.core2.EnvironmentStorage
import app.net.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val context: EnvironmentStorage
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val config = AppConfig.current
        val sdkName = config.appNameUserAgent
        val sdkVersion = config.getSdkVersion()
        val packageName = context.context.packageName
        val buildCode = config.versionCode
        val androidVersion = Build.VERSION.RELEASE
        // For example, sdk name A, version 1.0, package p, build 5 and Android 14 give "A/1.0 (p;
        // build:5; Android 14)" followed by the fixed okhttp suffix.
        var ua = ""

        // Simple user agent: "<sdk name>/<sdk version>"
        ua += sdkName
        ua += "/"
        ua += sdkVersion
        ua += " ("
        ua += packageName

        // Include build code
        ua += "; build:" + buildCode

        // Include Android version
        ua += "; Android $androidVersion"

        // Close '(' bracket
        ua += ")"

        // Add http client name + version
        ua += " okhttp/5.3.2"
        // header() replaces any User-Agent value the request already carries.
        builder.header("User-Agent", ua)
        return chain.proceed(builder.build())
    }
}
