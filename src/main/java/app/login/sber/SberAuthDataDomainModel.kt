/*
 * Five non-null strings describing one Sber sign-in request; equality compares all.
 */
package app.login.sber

data class SberAuthDataDomainModel(
    val clientId: String,
    val nonce: String,
    val scope: String,
    val state: String,
    val redirectUri: String,
)
