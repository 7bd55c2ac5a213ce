package com.quarovex.clean.presentation.cardScreen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.quarovex.clean.domain.models.BonusesHistory
import com.quarovex.gorzdrav.R

/** The bonus card screen's ways on (Safe-Args' class, written by hand; their action ids only): the bonus history, sign-in, the screen for a client without a card. */
object CardFragmentDirections {

    fun actionHistory(items: Array<BonusesHistory>): NavDirections = Directions(R.id.action_history, bundleOf("items" to items))

    fun actionLogin(): NavDirections = Directions(R.id.action_login, Bundle())

    fun actionEmpty(): NavDirections = Directions(R.id.action_empty, Bundle())

    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
