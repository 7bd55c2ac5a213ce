package org.koin.generated.DefaultKy

/**
 * Builds a clickable modifier that runs ClickAction with whoCalls, clickExperiment and
 * analyticsAction.
 */
class ComposedClickModifier(
    val whoCalls: Function2<*, *, *>,
    val clickExperiment: ReportElementData,
    val analyticsAction: ClickData
) : (c1.p_2, q0.o_2, Int) -> c1.p_2 {
  override fun invoke(modifier: c1.p_2, composer: q0.o_2, changed: Int): c1.p_2 {
    ComposeHelpers.startComposed(changed, modifier, "\$this\$composed", composer, 134775515)
    val composerImpl = composer as q0.t_2
    val remembered = composerImpl.K()
    // Reuses the remembered interaction source or creates a new one on first composition.
    val clickableModifier = androidx.compose.foundation.a_2.d(modifier,
        (if (remembered === q0.n_2.a) w4.u_2.b(composerImpl) else remembered) as b0.i_2, null, false,
        ClickAction(whoCalls, clickExperiment, analyticsAction), 28)
    // Runs on every call, after startComposed at the top and before the modifier is returned.
    composerImpl.p(false)
    return clickableModifier
  }
}
