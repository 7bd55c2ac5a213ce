/*
 * Enumerates the external sign-in services, plus a NONE value.
 */
package com.quarovex.ui.auth_phone.external_register

enum class ExternalAuthServices {
    YANDEX,
    TINKOFF,
    VK,
    NONE
}
