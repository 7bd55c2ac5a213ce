/*
 * Enum mapping three authentication flow kinds to their lowercase string identifiers.
 */
package sid.sdk.global.models

enum class TypeAuthModel(val type: String) {
    APP_2_APP("app2app"),
    OIDC_2_APP("oidc2app"),
    APP_2_WEB("app2web")
}
