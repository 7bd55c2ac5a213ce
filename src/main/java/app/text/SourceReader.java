/*
 * Deferred callback that creates a shader from the held brush at the stored position each time it
 * runs; the brush must be a ShaderBrush or the cast throws.
 */
package app.text;

import functions.Callback;

import ui.graphics.Brush2;
import ui.graphics.ShaderBrush;

public final class SourceReader implements Callback {
    public final Brush2 source;
    public final long position;

    public SourceReader(Brush2 source, long position) {
        this.source = source;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        long position = this.position;
        return ((ShaderBrush) this.source).createShader(position);
    }
}
