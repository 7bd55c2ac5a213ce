/*
 * Formats the app name, the version code in parentheses, then the suffix.
 */
package app.sheet

import app.net.AppConfig

data class SdkVersionTag(val suffix: String) {

    override fun toString(): String = "${AppConfig.current.appName()} (${AppConfig.current.versionCode}) $suffix"
}
