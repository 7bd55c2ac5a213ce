package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Holds every ContainerBox argument so the composable can be invoked again with identical inputs;
 * built with a width, defaults, dp and modifier it re-runs renderContent instead.
 */
class ContentLambda private constructor(
    val modifier: c1.p_2,
    val timeout: Long,
    val fraction: Float,
    val enabled: Boolean,
    val duration: Long,
    val content: ((Any?, Any?, Any?) -> Unit)?,
    val flags: Int,
    val changed: Int,
    private val forContainerBox: Boolean,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {

    constructor(
        modifier: c1.p_2,
        timeout: Long,
        fraction: Float,
        enabled: Boolean,
        duration: Long,
        content: (Any?, Any?, Any?) -> Unit,
        flags: Int,
        changed: Int,
    ) : this(modifier, timeout, fraction, enabled, duration, content, flags, changed, true)

    /** width is kept in [flags], defaults in [changed] and dp in [duration]. */
    constructor(width: Int, defaults: Int, dp: Long, lambda1: c1.p_2) :
        this(lambda1, 0L, 0f, false, dp, null, width, defaults, false)

    override fun invoke(composer: q0.o_2, ignored: Int) {
        if (forContainerBox) {
            // Re-runs the composable with its changed flags updated
            ContainerBox(modifier, timeout, fraction, enabled, duration, content!!, composer, q0.b_2.q(flags or 1), changed)
        } else {
            renderContent(q0.b_2.q(flags or 1), changed, duration, composer, modifier)
        }
    }
}
