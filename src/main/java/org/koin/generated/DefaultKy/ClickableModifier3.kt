package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableModifier3(
    private val onClick: (Any?, Any?) -> Any?,
    private val chip: ELKChipModel,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // The group opened here is closed by composerImpl.endReplaceGroup() before returning. Both calls
        // must stay paired.
        beginComposedGroup(changed, modifier, "\$this\$composed", composer, 134775515)
        val composerImpl = composer
        // The remembered slot value is read before the modifier is built, so every composition
        // keeps the same interaction source.
        val remembered = composerImpl.rememberedValue()
        // Reuse the remembered interaction source or create one on first composition
        val interactionSource = (if (remembered === Composer.Empty) w4.u_2.b(composerImpl) else remembered) as b0.i_2

        val result = androidx.compose.foundation.a_2.d(
            modifier,
            interactionSource,
            null,
            false,
            DescriptionPropertyElement(onClick, chip),
            28
        )

        composerImpl.endReplaceGroup()
        return result
    }
}
