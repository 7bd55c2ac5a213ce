/*
 * Builds a clickable modifier inside a composed block. It reads the remembered slot and passes it
 * to the clickable call, together with a ClickAction that carries the caller, the experiment data
 * and the analytics data.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposedClickModifier(
    val whoCalls: Function2<*, *, *>,
    val clickExperiment: ReportElementData,
    val analyticsAction: ClickData
) : (Modifier, Composer, Int) -> Modifier {
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
    ComposeHelpers.startComposed(changed, modifier, "\$this\$composed", composer, 134775515)
    val composerImpl = composer
    val remembered = composerImpl.rememberedValue()
    // Reuses the remembered interaction source or creates a new one on first composition.
    val clickableModifier = androidx.compose.foundation.a_2.d(modifier,
        (if (remembered === Composer.Empty) w4.u_2.b(composerImpl) else remembered) as b0.i_2, null, false,
        ClickAction(whoCalls, clickExperiment, analyticsAction), 28)
    // The group is ended only after the clickable modifier is built, so the remembered read and
    // the click setup both fall inside it.
    composerImpl.endReplaceGroup()
    return clickableModifier
  }
}
