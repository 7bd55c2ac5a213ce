/*
 * Composable body for one offer that picks its layout from the SwipeDirection in variant. A mapped
 * value of 1 draws the medium form with the caller's onClick, and any other value draws the
 * compact form with a remembered callback. Each branch sits in its own replaceable group, and the
 * caller's flags are re-packed for the helper.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class OfferContent(
    private val flags: Int,
    private val variant: MutableState<SwipeDirection>,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val onChange: (t6.f_2) -> Unit,
    private val content: Function2<Composer, Int, Unit>,
    private val state: ELKOfferMedium,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the bits under 0xb equal 2 and the composer is skipping, the group is skipped and
        // nothing is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = variant.value
            when (WidgetVariantMapping.switchMap[value.ordinal]) {
                1 -> {
                    val composerImpl = composer
                    composerImpl.startReplaceableGroup(1064814295)
                    // Its flags keep bits 0x7e and fold two higher ranges down; for example, flags
                    // 0x1C00 gives 0 + 0x380 + 0 = 0x380.
                    ComposeContentHelper.OfferMedium(
                        data = state,
                        modifier = modifier,
                        onClick = onClick,
                        content = content,
                        t = composerImpl,
                        flags = (flags and 0x7e) or
                                ((flags shr 3) and 0x380) or
                                ((flags shr 12) and 0x1c00
                                        )
                    )
                    composerImpl.endReplaceGroup()
                }

                else -> {
                    val composerImpl = composer
                    composerImpl.startReplaceableGroup(1064814423)
                    // The click callback is remembered and rebuilt only when its inputs change
                    val invalid = composerImpl.changed(variant) or composerImpl.changed(onChange)
                    var remembered: Any? = composerImpl.rememberedValue()
                    // The first composition finds Composer.Empty in the slot, so a callback is
                    // built then as well.
                    if (invalid || remembered === Composer.Empty) {
                        remembered = WidgetCallbackLambda(
                            onChange = onChange,
                            variant = variant
                        )
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val callback = remembered as () -> Unit
                    // Uses the same flag packing as the medium form but without the third range,
                    // and passes n as 0.
                    ComposeContentHelper.OfferCompact(
                        data = state,
                        modifier = modifier,
                        onClick = callback,
                        content = content,
                        t = composerImpl,
                        flags = (flags and 0x7e) or
                                ((flags shr 3) and 0x380),
                        n = 0
                    )
                    composerImpl.endReplaceGroup()
                }
            }
        }
    }

}
