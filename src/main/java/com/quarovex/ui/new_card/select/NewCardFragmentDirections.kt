package com.quarovex.ui.new_card.select

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The new-card screen's ways on: the new card's details, or the phone's verification to bind an existing card. */
class NewCardFragmentDirections private constructor() {

    private data class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun toCardDetails(phone: String?, token: String, source: String?, services: String?): NavDirections =
            Direction(R.id.toCardDetails, bundleOf("phone" to phone, "token" to token, "source" to source, "services" to services))

        fun toVerification(phone: String, source: String?, services: String?): NavDirections =
            Direction(R.id.toVerification, bundleOf("phone" to phone, "source" to source, "services" to services))
    }
}
