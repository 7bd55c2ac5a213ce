/*
 * Shows each received Calendar's date in the date text, formatted with the dd.MM.yyyy pattern, so
 * the time of day is dropped.
 */
package com.quarovex.ui.reminder_detail

import com.quarovex.databinding.FragmentReminderDetailBinding
import extensions.format
import java.util.Calendar

internal class DateTextCoroutine(private val binding: FragmentReminderDetailBinding) : suspend (Calendar) -> Unit {
    override suspend fun invoke(calendar: Calendar) = binding.dateText.run {
        text = calendar.time.format("dd.MM.yyyy")
    }
}
