package org.koin.generated.DefaultKy

// Re-runs TextBody.styledText with the captured arguments when its scope restarts
class StyledTextComposable(
    private val text: String,
    private val modifier: c1.p_2,
    private val color: Long,
    private val style: Int,
    private val changed: Int,
    private val defaults: Int
) : (q0.o_2, Int) -> Unit {
    override fun invoke(composer: q0.o_2, unused: Int) {
        // Sets bit 0 on the captured changed value before q0.b_2.q and passes defaults unchanged.
        // The incoming Int is ignored.
        TextBody.styledText(text, modifier, color, style, composer, q0.b_2.q(changed or 1), defaults)
    }
}
