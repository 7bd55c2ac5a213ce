/*
 * Counts down the wait before a confirmation code can be resent, ticking each second; ticks update
 * the fragment and its disabled label, and finishing turns the label into a resend action.
 */
package com.quarovex.ui.auth_confirm_code

import android.os.CountDownTimer
import com.quarovex.gorzdrav.R
import ip.setClickableText
import kotlin.jvm.internal.Ref
import analytics.AppLogger
import ok.ViewBindingFactory

class ResendTimer(ref: Ref.LongRef, private val fragment: ConfirmCodeFragment) :
    CountDownTimer(ref.element, 1000L) {

    override fun onTick(tick: Long) {
        // Kept on the fragment; integer division below turns 4500 ms into 4.
        fragment.tick = tick

        with(fragment.viewBinding.resendCode) {
            // remaining time shown in seconds
            text = fragment.getString(R.string.label_resend_code_disabled, fragment.tick / 1000)
        }
    }

    override fun onFinish() {
        with(fragment.viewBinding.resendCode) {
            setClickableText(R.string.label_resend_code) {
                AppLogger.logEvent(ViewBindingFactory.RESEND_CODE.toEvent())
                fragment.viewModel.resendCode(fragment.navArgs.phone)
            }
        }
    }
}
