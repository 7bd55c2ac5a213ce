/*
 * Carries one flag that says whether an app update is needed.
 */
package com.quarovex.clean.domain.models

data class CheckAppVersion(
    val isNeedUpdate: Boolean,
)
