/*
 * Pairs an auth token with an optional ActionRegisterStatus value.
 */
package com.quarovex.clean.domain.models

data class ConfirmCode(val authToken: String, val action: ActionRegisterStatus?)
