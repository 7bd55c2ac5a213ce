/*
 * Wraps a call to ComposeContentHelper.render as a (Composer, Int) function object that holds the
 * offer, modifier, content and click handler. The changed flags get their lowest bit set before
 * passing through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class RecomposeContentLambda(
    val offer: ELKOfferMedium,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val onClick: () -> Unit,
    private val changedArg: Int,
    private val defaultsArg: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int parameter is not read here, and the stored defaultsArg is passed on in its place.
     */
    override fun invoke(snapshot: Composer, defaults: Int) {
        ComposeContentHelper.render(
            offer,
            modifier,
            content,
            onClick,
            snapshot,
            updateChangedFlags(changedArg or 1),
            defaultsArg
        )
    }
}
