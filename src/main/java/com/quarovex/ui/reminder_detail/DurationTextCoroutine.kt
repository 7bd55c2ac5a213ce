/*
 * Shows each received duration as plural text in the duration field.
 */
package com.quarovex.ui.reminder_detail

import com.quarovex.gorzdrav.R
import com.quarovex.databinding.FragmentReminderDetailBinding

internal class DurationTextCoroutine(
    private val binding: FragmentReminderDetailBinding,
    private val fragment: ReminderDetailFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(duration: Int) = invokeInt(duration)

    suspend fun invokeInt(duration: Int): Unit {
        // duration is passed twice: once to pick the plural form and once as its format argument.
        binding.durationText.text = fragment.resources.getQuantityString(
            R.plurals.reminder_duration,
            duration,
            duration
        )
        return Unit
    }
}
