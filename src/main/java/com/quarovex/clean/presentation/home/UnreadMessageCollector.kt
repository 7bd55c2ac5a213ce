/*
 * Pushes each Boolean into messagesView.setHasUnreadMessage, so the fragment's binding must exist
 * when a value arrives.
 */
package com.quarovex.clean.presentation.home

import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.messagesView.setHasUnreadMessage(value)
    }
}
