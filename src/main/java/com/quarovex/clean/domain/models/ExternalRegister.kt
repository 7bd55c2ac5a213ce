/*
 * Groups an optional auth token, register action and session, and any of them may be null.
 */
package com.quarovex.clean.domain.models

data class ExternalRegister(
    val authToken: String?,
    val action: ActionRegisterStatus?,
    val session: String?
)
