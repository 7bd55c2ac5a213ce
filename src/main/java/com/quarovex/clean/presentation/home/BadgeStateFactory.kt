/*
 * Produces a new BadgeState on every call, already disabled.
 */
package com.quarovex.clean.presentation.home

import badge.BadgeState

internal object BadgeStateFactory : () -> BadgeState {
    override fun invoke() = BadgeState().apply { isEnabled = false }
}
