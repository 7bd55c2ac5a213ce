package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult

class ComposeTextLambda(
    private val changed: Int,
    private val changed1: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val duration: Long,
    private val modifier: Modifier,
    private val colors: ColorFilter?,
    private val name: String?,
    private val value: String?,
    private val hint: String?,
    private val onChange: Function1<TextLayoutResult, Unit>,
    private val style: ClickData?,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Restarts [StatusRowReversed] with the captured arguments (the Longs are its packed colours,
     * name/value/hint its icon, title and status, onChange its onTextLayout); the flags argument is
     * unused.
     */
    override fun invoke(composer: Composer, flags: Int) {
        (@Composable {
            StatusRowReversed(
                name, value, hint, style, enabled,
                Color(startTime.toULong()), Color(endTime.toULong()), Color(duration.toULong()),
                colors, modifier, onChange
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
