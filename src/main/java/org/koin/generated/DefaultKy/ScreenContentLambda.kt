package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Re-runs ScreenContent with its message callback, or (built with the section's arguments) the
 * AtLayoutProvider layout with the captured arguments.
 */
class ScreenContentLambda private constructor(
    private val functionMessage: (() -> Unit)?,
    private val changedFlags: Int,
    private val modifier: Modifier?,
    private val items: List<*>?,
    private val value: Long,
    private val content: Function2<*, *, *>?,
    private val onClick: Function1<*, *>?
) : (Composer, Int) -> Unit {

    private val messageContent: @Composable () -> Unit = { Content() }

    constructor(functionMessage: () -> Unit, changedFlags: Int) :
        this(functionMessage, changedFlags, null, null, 0L, null, null)

    internal constructor(
        modifier: Modifier,
        items: List<*>,
        value: Long,
        content: Function2<*, *, *>,
        onClick: Function1<*, *>,
        changed: Int
    ) : this(null, changed, modifier, items, value, content, onClick)

    @Composable
    fun Content() {
        ScreenContent(functionMessage!!)
    }

    /**
     * The incoming changedFlags are ignored. The captured flags, with the lowest bit set, are
     * passed to ScreenContent or render instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        if (functionMessage != null) {
            @Suppress("UNCHECKED_CAST")
            (messageContent as (Composer, Int) -> Unit).invoke(
                composer,
                updateChangedFlags(this.changedFlags or 1)
            )
            return
        }
        AtLayoutProvider.render(
            modifier!!,
            items!!,
            value,
            content!!,
            onClick!!,
            composer,
            updateChangedFlags(this.changedFlags or 1)
        )
    }
}
