/*
 * Acts as a string callback that closes the activity on dismissal when finishOnDismiss is set. The
 * result string itself is ignored.
 */
package com.quarovex.ui.order_check

class ResultFinisher(
    private val finishOnDismiss: Boolean,
    private val activity: OrderCheckActivity
) : (String) -> Unit {
    override fun invoke(result: String) = onResultDismissed(result)

    fun onResultDismissed(result: String) {
        if (finishOnDismiss) activity.finish()
    }
}
