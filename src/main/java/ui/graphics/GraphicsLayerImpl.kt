/*
 * Holds the transform, shadow, shape and clip settings of a graphics layer and records which ones
 * changed in the changedFlags bit mask. Each setter stores its value and ORs in its own flag only
 * when the value differs from the stored one, so repeating a value leaves the mask alone.
 * changedFlags is public and is only ever ORed here, so clearing it falls to the code that reads
 * it. Density and P are passed on to delegate, which has to be assigned first.
 */
package ui.graphics

import ui.graphics.i0_2
import ui.graphics.m0_2
import ui.graphics.p0_2
import ui.graphics.u_2
import app.util2.c_2
import app.util2.o_2

class GraphicsLayerImpl : c_2 {
    /**
     * All properties start at zero, so on a fresh instance setScaleX(0f) records nothing while
     * setScaleX(1f) sets FlagScaleX.
     */
    private var scaleX = 0f
    private var scaleY = 0f
    private var alpha = 0f
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotationZ = 0f
    private var cameraDistance = 0f
    private var transformOrigin = 0L
    private var shape: m0_2? = null
    private var clip = false
    private var renderEffect: i0_2? = null
    private var spotShadowColor = 0L
    private var shadowElevation: Float = 0f
    private var ambientShadowColor = 0L
    private var layerId = 0
    /**
     * Flags build up across calls. For example, setScaleX and then setAlpha, both with new values,
     * leave 0x1 or 0x4 = 0x5.
     */
    var changedFlags: Int = 0

    /**
     * Calling getDensity or P before this is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: c_2

    private lateinit var delegateLayout: o_2

    private var size: Long = 0

    fun setScaleX(value: Float) {
        // Float comparison follows IEEE rules, so NaN always counts as a change, and a switch
        // between 0f and -0f does not.
        if (scaleX != value) {
            changedFlags = changedFlags or FlagScaleX
            scaleX = value
        }
    }

    fun setScaleY(value: Float) {
        if (scaleY != value) {
            changedFlags = changedFlags or FlagScaleY
            scaleY = value
        }
    }

    fun setAlpha(value: Float) {
        if (alpha != value) {
            changedFlags = changedFlags or FlagAlpha
            alpha = value
        }
    }

    fun setRotationX(value: Float) {
        if (rotationX != value) {
            changedFlags = changedFlags or FlagRotationX
            rotationX = value
        }
    }

    fun setRotationY(value: Float) {
        if (rotationY != value) {
            changedFlags = changedFlags or FlagRotationY
            rotationY = value
        }
    }

    fun setRotationZ(value: Float) {
        if (rotationZ != value) {
            changedFlags = changedFlags or FlagRotationZ
            rotationZ = value
        }
    }

    fun setCameraDistance(value: Float) {
        if (cameraDistance != value) {
            changedFlags = changedFlags or FlagCameraDistance
            cameraDistance = value
        }
    }

    fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            changedFlags = changedFlags or FlagShadowElevation
            shadowElevation = value
        }
    }

    fun setAmbientShadowColor(value: Long) {
        // Long-packed values are compared through u_2.c here and in setTransformOrigin, and
        // through p0_2.a in setSpotShadowColor, not through !=. The flag is set only when that
        // call returns false.
        if (!u_2.c(ambientShadowColor, value)) {
            changedFlags = changedFlags or FlagAmbientShadowColor
            ambientShadowColor = value
        }
    }

    fun setSpotShadowColor(value: Long) {
        if (!p0_2.a(spotShadowColor, value)) {
            changedFlags = changedFlags or FlagSpotShadowColor
            spotShadowColor = value
        }
    }

    fun setTransformOrigin(transformOrigin: Long) {
        if (!u_2.c(this.transformOrigin, transformOrigin)) {
            changedFlags = changedFlags or FlagTransformOrigin
            this.transformOrigin = transformOrigin
        }
    }

    override fun getDensity(): Float = delegate.getDensity()

    override fun P(): Float = delegate.P()

    fun setShape(value: m0_2?) {
        // != calls equals, so an equal shape, or null replacing null, records no change.
        if (shape != value) {
            changedFlags = changedFlags or FlagShape
            shape = value
        }
    }

    fun setClip(value: Boolean) {
        if (clip != value) {
            changedFlags = changedFlags or FlagClip
            clip = value
        }
    }

    companion object {
        /**
         * Each flag is a distinct single bit, so flags can be combined with or and tested with
         * and; bits 0x8 and 0x10 are used by no flag here.
         */
        const val FlagScaleX: Int = 0x1
        const val FlagScaleY: Int = 0x2
        const val FlagAlpha: Int = 0x4
        const val FlagShadowElevation: Int = 0x20
        const val FlagRotationZ: Int = 0x400
        const val FlagTransformOrigin: Int = 0x40
        const val FlagAmbientShadowColor: Int = 0x80
        const val FlagSpotShadowColor: Int = 0x1000
        const val FlagRotationX: Int = 0x100
        const val FlagRotationY: Int = 0x200
        const val FlagCameraDistance: Int = 0x800
        const val FlagClip: Int = 0x4000
        const val FlagShape: Int = 0x2000
    }
}
