/*
 * Captures the element, modifier and flag values of a CustomElementContent.draw call so that the
 * (Composer, Int) lambda can repeat it with a new composer.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restarts [CustomElementContent.draw] with the captured arguments on recomposition.
 */
class ElementRenderer(
    @JvmField val element: ELKCustomElement,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The captured changed value gets its lowest bit set before updateChangedFlags, and
        // defaults passes through as stored.
        CustomElementContent.draw(element, modifier, composer, updateChangedFlags(changed or 1), defaults)
    }
}
