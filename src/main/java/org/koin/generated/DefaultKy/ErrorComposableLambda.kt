package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

// Restarts ColoredText with the captured arguments
class ErrorComposableLambda(
    @JvmField val message: String,
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val changedFlags: Int,
    @JvmField val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low bit is forced on so ColoredText runs in full. The changed argument passed in is
        // not used.
        ColoredText(message, modifier, color, composer, updateChangedFlags(changedFlags or 1), mask)
    }
}
