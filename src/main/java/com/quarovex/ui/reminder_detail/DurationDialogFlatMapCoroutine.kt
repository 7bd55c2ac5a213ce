/*
 * Maps each trigger to the duration dialog's results: a dialog found by tag in the child fragment
 * manager is used, otherwise a new one is built from the duration text, and its result flow is
 * forwarded.
 */
package com.quarovex.ui.reminder_detail

import com.quarovex.databinding.FragmentReminderDetailBinding
import dialogs.DurationDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DurationDialogFlatMapCoroutine(
    private val fragment: ReminderDetailFragment,
    private val binding: FragmentReminderDetailBinding
) : suspend (FlowCollector<Any?>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Unit) = trigger(collector, value)

    // The current duration is the first word of the duration text.
    suspend fun trigger(
        collector: FlowCollector<Any?>,
        value: Unit
    ) {

        collector.emitAll(
            (
                    fragment.childFragmentManager.findFragmentByTag(DurationDialogFragment.dialogTag()) as? DurationDialogFragment
                        ?: binding.durationText.text.toString()
                            .split(" ".toRegex()).dropLastWhile(String::isEmpty).toTypedArray()
                            .let {
                                // toInt throws NumberFormatException unless that first piece is a
                                // plain integer.
                                DurationDialogFragment.newInstance(100, it[0].toInt())
                            }
                    ).apply {
                    show(fragment.childFragmentManager, DurationDialogFragment.dialogTag())
                }
                .resultFlow()

        )
    }
}
