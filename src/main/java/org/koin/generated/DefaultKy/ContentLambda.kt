package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Holds every ContainerBox argument so the composable can be invoked again with identical inputs;
 * built with a width, defaults, dp and modifier it re-runs renderContent instead.
 */
class ContentLambda private constructor(
    val modifier: Modifier,
    val timeout: Long,
    val fraction: Float,
    val enabled: Boolean,
    val duration: Long,
    val content: ((Any?, Any?, Any?) -> Unit)?,
    val flags: Int,
    val changed: Int,
    private val forContainerBox: Boolean,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(
        modifier: Modifier,
        timeout: Long,
        fraction: Float,
        enabled: Boolean,
        duration: Long,
        content: (Any?, Any?, Any?) -> Unit,
        flags: Int,
        changed: Int,
    ) : this(modifier, timeout, fraction, enabled, duration, content, flags, changed, true)

    /** width is kept in [flags], defaults in [changed] and dp in [duration]. */
    constructor(width: Int, defaults: Int, dp: Long, lambda1: Modifier) :
        this(lambda1, 0L, 0f, false, dp, null, width, defaults, false)

    override fun invoke(composer: Composer, ignored: Int) {
        if (forContainerBox) {
            // Re-runs the composable with its changed flags updated
            ContainerBox(modifier, timeout, fraction, enabled, duration, content!!, composer, updateChangedFlags(flags or 1), changed)
        } else {
            renderContent(updateChangedFlags(flags or 1), changed, duration, composer, modifier)
        }
    }
}
