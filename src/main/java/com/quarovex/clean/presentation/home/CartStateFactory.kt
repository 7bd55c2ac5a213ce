/*
 * Builds a new BadgeState per call with isEnabled set to false.
 */
package com.quarovex.clean.presentation.home

import badge.BadgeState

internal object CartStateFactory : () -> BadgeState {
    override fun invoke(): BadgeState = BadgeState().apply { isEnabled = false }
}
