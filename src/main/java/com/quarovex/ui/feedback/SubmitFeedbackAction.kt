/*
 * Logs a feedback-sent analytics event first and then asks the fragment's view model to send
 * feedback. The request is built from the form fields and from the fragment's subject, situation,
 * order and store state.
 */
package com.quarovex.ui.feedback

import com.quarovex.databinding.FragmentFeedbackBinding
import analytics.AnalyticsEvent
import analytics.AppLogger

class SubmitFeedbackAction(
    private val binding: FragmentFeedbackBinding,
    private val fragment: FeedbackFragment
) {
    /**
     * The flag is not read, so the same request is sent whatever value is passed.
     */
    suspend fun invokeWithFlag(value: Boolean) {
        AppLogger.logEvent(AnalyticsEvent.FEEDBACK_SENT.eventName)
        fragment.viewModelOf.sendFeedback(
            uuid = fragment.uuid ?: "",
            rate = binding.ratingBar.rating.toInt(),
            subject = fragment.subjectId,
            situation = fragment.situationId,
            message = binding.message.text.toString(),
            name = binding.name.text.toString(),
            phone = binding.phoneView.text.toString(),
            email = binding.email.text.toString(),
            orderId = fragment.orderId.toString(),
            storeId = fragment.store.id,
            cardAvailable = binding.card.text.toString()
        )
    }
}
