/*
 * Keeps a mutable debug version name and returns a fixed SDK version string.
 */
package sid.sdk.auth.repo

object BuildConfigWrapper {
    var debugVersionName: String = ""

    fun getVersionSDK(): String = "1.8.16"
}
