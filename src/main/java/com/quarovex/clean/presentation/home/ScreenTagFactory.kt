/*
 * Builds a disabled ScreenTag from HomeFragment's fully qualified class name, new per call.
 */
package com.quarovex.clean.presentation.home

import screen.ScreenTag

internal object ScreenTagFactory : () -> ScreenTag {

    override fun invoke(): ScreenTag = ScreenTag(HomeFragment::class.java.name).apply { isEnabled = false }

}
