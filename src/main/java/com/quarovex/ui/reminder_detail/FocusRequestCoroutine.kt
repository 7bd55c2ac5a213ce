/*
 * Moves focus to the focus view on every received trigger, ignoring requestFocus's result.
 */
package com.quarovex.ui.reminder_detail

import com.quarovex.databinding.FragmentReminderDetailBinding

internal class FocusRequestCoroutine(private val binding: FragmentReminderDetailBinding) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        binding.focusView.requestFocus()
    }
}
