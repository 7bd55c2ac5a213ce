package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeTextLambda(
    private val changed: Int,
    private val changed1: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val duration: Long,
    private val modifier: Modifier,
    private val colors: j1.v_2,
    private val name: String,
    private val value: String?,
    private val hint: String?,
    private val onChange: Function1<String?, Unit>?,
    private val style: ClickData,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Restarts [StatusRowReversed] with the captured arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Only the first mask gets bit 0 set. changed1 is refreshed without the forced bit, and
        // the flags argument is unused.
        StatusRowReversed(
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), startTime, endTime, duration, composer,
            modifier, colors, name, value, hint, onChange, style, enabled
        )
    }
}
