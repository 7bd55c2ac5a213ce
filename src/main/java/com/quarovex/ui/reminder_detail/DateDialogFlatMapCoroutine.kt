/*
 * Maps each trigger to the date dialog's results: the dialog is looked up by tag in the fragment's
 * child fragment manager, or a new one is shown, seeded with the current date text.
 */
package com.quarovex.ui.reminder_detail

import com.quarovex.databinding.FragmentReminderDetailBinding
import dialogs.DateDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DateDialogFlatMapCoroutine(
    private val fragment: ReminderDetailFragment,
    private val binding: FragmentReminderDetailBinding
) : suspend (FlowCollector<Any?>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Unit) = trigger(collector, value)

    // Reuses an already shown dialog, otherwise shows a new one, and forwards its results.
    suspend fun trigger(
        collector: FlowCollector<Any?>,
        value: Unit
    ) {
        // emitAll suspends until the dialog's result flow completes or the collection is
        // cancelled.
        collector.emitAll(
            (fragment.childFragmentManager.findFragmentByTag(DateDialogFragment.dialogTag())
                as? DateDialogFragment
                ?: DateDialogFragment.newInstance(binding.dateText.text.toString(), false).apply {
                    // Showing under the shared tag is what lets the lookup above find this dialog
                    // on a later trigger.
                    show(fragment.childFragmentManager, DateDialogFragment.dialogTag())
                }).resultFlow()
        )
    }
}
