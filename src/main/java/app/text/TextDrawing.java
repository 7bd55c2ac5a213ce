/*
 * Static text drawing helpers: paints a multi-paragraph layout top to bottom on one canvas and
 * sets a paint's alpha from a float, plus the shared false BooleanState.
 */
package app.text;

import android.text.TextPaint;

import app.graphics.draw.PaintStyle;

import ui.graphics.Brush2;
import ui.graphics.Canvas2;
import graphics.SettingsStore;

import paragraph.MultiParagraph;
import paragraph.ParagraphInfo;

import style.BitmapCache;

import java.util.ArrayList;

public abstract class TextDrawing {

    /**
     * Shared false state, stored by FontLoadListener.a().
     */
    public static final BooleanState EMPTY_STATE = new BooleanState(false);

    public static final void drawParagraphs(MultiParagraph paragraphMetrics, Canvas2 canvas, Brush2 brush, float alpha, SettingsStore shadow, BitmapCache decoration, PaintStyle drawStyle) {
        ArrayList paragraphs = paragraphMetrics.paragraphInfoList;
        int size = paragraphs.size();
        // Each translate adds up, so after return the canvas stays shifted down by the summed
        // paragraph heights; nothing here restores it.
        for (int i = 0; i < size; i++) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphs.get(i);
            paragraphInfo.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle);
            // Move down so the next paragraph is drawn below this one
            canvas.translate(0.0f, paragraphInfo.paragraph.getHeight());
        }
    }

    public static final void setAlphaClamped(TextPaint textPaint, float alpha) {
        if (Float.isNaN(alpha)) {
            return;
        }
        // Clamped to 0..1 then scaled: 0.5 gives round(127.5) = 128, 1.7 gives 255, -0.2 gives 0;
        // NaN leaves the paint's alpha as it was.
        if (alpha < 0.0f) {
            alpha = 0.0f;
        }
        textPaint.setAlpha(Math.round((alpha > 1.0f ? 1.0f : alpha) * 255));
    }
}
