package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ScreenContentLambda internal constructor(
    private val modifier: Modifier,
    private val items: List<*>,
    private val value: Long,
    private val content: Function2<*, *, *>,
    private val onClick: Function1<*, *>,
    private val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changedFlags are ignored. The captured flags, with the lowest bit set, are
     * passed to render instead.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        AtLayoutProvider.render(
            modifier,
            items,
            value,
            content,
            onClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }

}
