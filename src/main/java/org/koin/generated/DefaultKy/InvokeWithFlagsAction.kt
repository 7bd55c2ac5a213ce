package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class InvokeWithFlagsAction(
    private val tag: String,
    private val modifier: Modifier,
    private val timeout: Long,
    private val flags: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 of the changed flags forces TextDisabled to run again with the captured
        // arguments. The incoming changed value is not used.
        TextDisabled(tag, modifier, timeout, composer, updateChangedFlags(flags or 1), mode)
    }
}
