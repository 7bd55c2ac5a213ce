package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Restart lambda that re-invokes [StatusRow] with the captured arguments (the three Longs are its
 * packed label, value and pending colours; label/description/contentDescription its icon, title and
 * status; onClick its onTextLayout, style its click, enabled its showClickable).
 */
class ComposeArgsLambda(
    private val flags: Int,
    private val flags1: Int,
    private val startOffset: Long,
    private val endOffset: Long,
    private val duration: Long,
    private val modifier: Modifier,
    private val graphicsStyle: ColorFilter?,
    private val label: String?,
    private val description: String?,
    private val contentDescription: String?,
    private val onClick: (Any?) -> Any?,
    private val style: ClickData?,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {

    /** The incoming changed value is ignored. */
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable {
            StatusRow(
                this.modifier,
                this.label,
                this.description,
                this.contentDescription,
                this.style,
                this.enabled,
                Color(this.startOffset.toULong()),
                Color(this.endOffset.toULong()),
                Color(this.duration.toULong()),
                this.graphicsStyle,
                { result -> this.onClick(result) },
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
