/*
 * Creates a new MainScreenTab from the fixed string "Main" on each call.
 */
package com.quarovex.clean.presentation.home

import tab.MainScreenTab

internal object MainScreenTabFactory : () -> MainScreenTab {
    override fun invoke() = MainScreenTab("Main")
}
