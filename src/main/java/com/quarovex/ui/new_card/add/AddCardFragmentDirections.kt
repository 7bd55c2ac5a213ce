package com.quarovex.ui.new_card.add

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quarovex.gorzdrav.R

/** The add-card screen's way on once the card is bound, with the client's phone and token. */
class AddCardFragmentDirections private constructor() {

    private data class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionAddCardToNext(phone: String?, token: String, authorizeArgs: String?, externalAuthServices: String?): NavDirections =
            Direction(
                R.id.action_add_card_to_next,
                bundleOf("phone" to phone, "token" to token, "authorizeArgs" to authorizeArgs, "externalAuthServices" to externalAuthServices),
            )
    }
}
