/*
 * Graphics layer block that sets Z rotation from the current weight state each time the layer
 * updates.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class WeightUpdater(private val weightState: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(it: GraphicsLayerScope) { it.rotationZ = weightState.value }
}
