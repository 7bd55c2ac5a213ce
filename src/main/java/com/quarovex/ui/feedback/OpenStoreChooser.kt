/*
 * Clears the store field's error, then opens the store chooser screen for a result.
 */
package com.quarovex.ui.feedback

import android.content.Intent
import com.quarovex.ui.stores.StoreChooseActivity
import com.quarovex.databinding.FeedbackBinding

class OpenStoreChooser(
        val fragment: FeedbackFragment,
        val binding: FeedbackBinding
) {
    operator fun invoke() {
        binding.storeInputLayout.error = null
        binding.storeInputLayout.isErrorEnabled = false
        val intent = Intent(fragment.activity, StoreChooseActivity::class.java)
        intent.putExtra("mode", 2)
        // Android delivers any result to the fragment's onActivityResult with request code 2.
        fragment.startActivityForResult(intent, 2)
    }
}
