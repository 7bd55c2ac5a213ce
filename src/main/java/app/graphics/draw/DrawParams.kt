/*
 * Holds the density, layout direction, canvas and size that a draw scope uses, with value equality
 * over all four. The first three are lateinit, so equals, hashCode and toString throw
 * UninitializedPropertyAccessException until they are assigned.
 */
package app.graphics.draw

import app.util2.Density
import app.util2.LayoutDirection
import ui.geometry.Size2
import ui.graphics.Canvas2

class DrawParams {
    public lateinit var density: Density
    public lateinit var layoutDirection: LayoutDirection
    public lateinit var canvas: Canvas2
    public var size: Size2 = Size2(0L)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other is DrawParams) {
            return density == other.density &&
                layoutDirection == other.layoutDirection &&
                canvas == other.canvas &&
                size == other.size
        } else return false
    }

    public override fun hashCode(): Int {
        // Combines the four fields with the usual multiply-by-31 pattern, in the same order that
        // equals compares them.
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    public override fun toString(): String {
        return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=$size)"
    }
}
