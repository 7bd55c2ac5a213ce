/*
 * Switches the tab's auto-hide to qualifiers.autoHide while the owner is started, and restores the
 * previous value on stop.
 */
package ru.zenvenix.ui.utils.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import state.Qualifiers

import navigation.NavTab

internal class AutoHideBottomNavObserver(private val qualifiers: Qualifiers, private val navTab: NavTab) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Saving first matters, or onStop would restore autoHide itself.
        qualifiers.savedAutoHide = navTab.isAutoHideEnabled()
        navTab.setAutoHideEnabled(qualifiers.autoHide)
    }

    override fun onStop(owner: LifecycleOwner) {
        navTab.setAutoHideEnabled(qualifiers.savedAutoHide)
    }
}
