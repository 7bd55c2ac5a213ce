package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation3.LogMessages

class ComposedModifierLambda(
    private val content: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        ComposeGroups.startComposed(changed, modifier, "\$this\$composed", composer, 134775515)
        val remembered = composer.rememberedValue()
        // Reuses the remembered interaction source and only obtains a new one when the slot is
        // empty. The cast throws if the slot holds another type.
        val holder = (if (remembered == Composer.Empty) {
            LogMessages.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        val target = UnitActionWrapper(content)

        // A null indication gives the clickable area no visual press feedback.
        val result = modifier.clickable(
            holder,
            null,
            onClick = target,
        )
        composer.endReplaceGroup()
        return result
    }
}
