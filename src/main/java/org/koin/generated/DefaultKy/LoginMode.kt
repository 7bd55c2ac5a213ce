package org.koin.generated.DefaultKy

/** How a partner link is opened: plainly, after a re-login, or after a failed login. */
enum class LoginMode {
    DEFAULT,
    RE_LOGIN,
    LOGIN_FAILURE,
}
