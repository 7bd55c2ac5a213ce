/*
 * Holds everything one call to renderContent needs and, when invoked with a Composer, calls
 * renderContent again with those same values. It captures the element, the show, hide and action
 * callbacks, the modifier and the caller's flag pair.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement
import app.runtime.RecomposeFlags.updateChangedFlags

// Restart lambda that re-invokes renderContent on recomposition
class ELKCustomElementLambda(
    private val element: ELKCustomElement,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
    private val modifier: Modifier,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed argument is ignored, and only the flags captured at construction feed
     * the new call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit of changedFlags is always set before updateChangedFlags runs, while
        // defaultFlags is passed through unchanged.
        renderContent(
            element,
            onShow,
            onHide,
            modifier,
            onAction,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
