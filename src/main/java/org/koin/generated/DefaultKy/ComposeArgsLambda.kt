package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restart lambda that re-invokes [StatusRow] with the captured arguments.
 */
class ComposeArgsLambda(
    private val flags: Int,
    private val flags1: Int,
    private val startOffset: Long,
    private val endOffset: Long,
    private val duration: Long,
    private val modifier: Modifier,
    private val graphicsStyle: j1.v_2,
    private val label: String,
    private val description: String,
    private val contentDescription: String,
    private val onClick: (Any?) -> Any?,
    private val style: ClickData,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. Setting bit 0 of the first flags word forces the
     * restarted StatusRow to recompose instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        StatusRow(
            updateChangedFlags(this.flags or 1),
            updateChangedFlags(this.flags1),
            this.startOffset,
            this.endOffset,
            this.duration,
            composer,
            this.modifier,
            this.graphicsStyle,
            this.label,
            this.description,
            this.contentDescription,
            this.onClick,
            this.style,
            this.enabled,
        )
    }
}
