/*
 * Brush that keeps the shader built by createShader for the last drawn size and applies it, with
 * colour and alpha, to the Paint in a StateHolder. f rebuilds the shader only when nothing is
 * cached or i1.e_2.a rejects the new size. It clears the cache when i1.e_2.e holds for that size.
 */
package ui.graphics

import android.graphics.Paint
import android.graphics.Shader
import app.messaging.MessageHelper
import ui.graphics.i0_2
import ui.graphics.u_2
import render.StateHolder

abstract class ShaderBrush : i0_2() {
    private var shaderState: MessageHelper? = null
    private var shaderSize: Long = 9205357640488583168L

    final override fun f(alpha: Float, size: Long, state: StateHolder) {
        val paint = state.primary as Paint
        var s = shaderState
        if (s == null || !i1.e_2.a(shaderSize, size)) {
            if (i1.e_2.e(size)) {
                shaderState = null
                shaderSize = 9205357640488583168L
                s = null
            } else {
                s = shaderState
                if (s == null) {
                    // The holder is created once and reused; later size changes only replace its
                    // delegate.
                    s = MessageHelper(27, false)
                    shaderState = s
                }
                s!!.delegate = createShader(size)
                shaderState = s
                shaderSize = size
            }
        }
        val currentColor = i0_2.b(paint.color)
        if (!u_2.c(currentColor, u_2.c)) {
            state.setColor2(u_2.c)
        }
        if (state.secondary as Shader? != s?.delegate as Shader?) {
            val shader = s?.delegate as Shader?
            state.secondary = shader
            paint.shader = shader
        }

        // paint.alpha runs from 0 to 255, so it is scaled before comparing with alpha. For
        // example, 128/255 is about 0.502, which differs from 0.5 and so calls setAlpha2.
        if (paint.alpha / 255.0f != alpha) {
            state.setAlpha2(alpha)
        }
    }

    abstract fun createShader(size: Long): Shader
}
