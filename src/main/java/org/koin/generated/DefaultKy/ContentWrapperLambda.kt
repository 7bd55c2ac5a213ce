/*
 * Holds the arguments of one ContentWrapper call so the call can be replayed on recomposition.
 * Invoke ignores the changed value passed in and instead forwards the stored flags, with the
 * lowest bit set, through updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Runs [ContentWrapper] again when its recompose scope restarts.
 */
class ContentWrapperLambda(
    val hotKey: ELKHotKey,
    val modifier: Modifier,
    val duration: Long,
    val shape: j1.v_2,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        ContentWrapper(hotKey, modifier, duration, shape, content, composer, updateChangedFlags(changedFlags or 1))
    }
}
