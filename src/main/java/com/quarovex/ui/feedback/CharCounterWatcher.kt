/*
 * Recolors the placeholder of the feedback message input after every edit. The current text length
 * is compared with 500, and one of two color resources is applied depending on the result.
 */
package com.quarovex.ui.feedback

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.FragmentFeedbackBinding

class CharCounterWatcher(
    private val binding: FragmentFeedbackBinding,
    private val fragment: FeedbackFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable leaves the placeholder color as it was.
        s?.let {
            // Highlight the placeholder once the message exceeds 500 characters
            if (it.length > 500) {
                // The comparison is strict, so 501 characters selects the contrast color while
                // exactly 500 falls through to grey; requireContext throws if the fragment has no
                // context.
                binding.textInputMessage.setPlaceholderTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(), R.color.contrast_text_color
                        )
                    )
                )
            } else {
                // This branch runs on every edit at or below the limit, so deleting back to 500
                // restores grey.
                binding.textInputMessage.setPlaceholderTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(), R.color.grey_light_text_color
                        )
                    )
                )
            }
        }
    }
}
