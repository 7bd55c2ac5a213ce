/*
 * Action carrying a token, which onAction passes on to phoneFlow.
 */
package auth2

data class Yandex(
    val token: String
) : AuthEvent()
