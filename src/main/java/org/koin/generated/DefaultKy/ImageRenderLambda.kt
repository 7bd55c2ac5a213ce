/*
 * Captures the arguments of one ContentSectionWithLabels call so that Compose can run it again as
 * a (Composer, Int) function when that part must recompose.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

class ImageRenderLambda(
    @JvmField val element: ELKListSection,
    @JvmField val modifier: Modifier,
    @JvmField val colorA: Long,
    @JvmField val colorB: Long,
    @JvmField val colorC: Long,
    @JvmField val colorD: Long,
    @JvmField val colorE: Long,
    @JvmField val onChange: Function2<*, *, *>,
    @JvmField val flags: Int,
    @JvmField val extraFlags: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the stored flags, with their lowest bit set, go
     * through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ComposeSectionUtils.ContentSectionWithLabels(
            element,
            modifier,
            colorA, colorB, colorC, colorD, colorE,
            onChange,
            composer, updateChangedFlags(flags or 1), extraFlags
        )
    }
}
