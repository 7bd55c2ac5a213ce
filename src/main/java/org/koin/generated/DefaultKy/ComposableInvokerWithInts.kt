package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableInvokerWithInts(
    val modifier: Modifier,
    val color: Long,
    val content: Function3<*, Composer, Int, Unit>,
    val flags: Int,
    val padding: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // changed is ignored. flags or 1 sets bit 0, so 4 becomes 5, and padding goes last.
        ColumnStyle.write(modifier, color, content, composer, updateChangedFlags(flags or 1), padding)
    }
}
