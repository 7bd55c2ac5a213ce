/*
 * Paints a filled rounded card with a small triangular pointer on one edge, chosen by the dialog
 * position. The constructor fixes the side, a white anti-aliased paint, an 8 dp pointer size and a
 * 12 dp corner radius. The anchorX and anchorY fields can be set afterwards and are read on every
 * draw to slide the pointer along its edge; when the relevant anchor is null, the pointer sits at
 * the edge's centre. Alpha and colour filter go to the same paint, so they apply to card and
 * pointer together.
 */
package onboarding2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.state4.UiUtils;

import kotlin.ranges.RangesKt;

import onboarding.model.DialogPosition;

import logging.Logger;

public final class ArrowDrawable extends Drawable {
    public final DialogPosition side;
    public final Paint paint;
    public final Path path;
    public final float cornerRadius;

    public final float arrowSize;
    /**
     * Horizontal pointer position in the drawable's own coordinates, used when the pointer is on
     * the top or bottom edge.
     */
    public Float anchorX;
    /**
     * Vertical counterpart of anchorX, used for pointers on the left or right edge.
     */
    public Float anchorY;

    public ArrowDrawable(DialogPosition side) {
        this.side = side;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        this.paint = paint;
        this.path = new Path();
        this.arrowSize = UiUtils.dpToPxFloat(8.0f);
        this.cornerRadius = UiUtils.dpToPxFloat(12.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF bounds = new RectF(getBounds());
        // The path is a reused field, so it is cleared first; otherwise each draw would add
        // another card and pointer to the previous ones.
        path.reset();

        float radius = cornerRadius;
        float arrow = this.arrowSize;
        Float anchor;

        // The arrow points out of the side given by the dialog position; the anchor is clamped so the arrow stays on the body.
        switch (side.ordinal()) {
            // Ordinal 2 puts the pointer on the left: the body starts arrowSize in from the left
            // edge and the tip touches bounds.left. The clamp keeps the tip at least arrowSize
            // from the top and bottom, so the triangle's base, 2 × arrowSize tall, fits along the
            // body. With a non-null anchor and bounds shorter than that, coerceIn throws, because
            // its minimum would exceed its maximum.
            case 2:
                RectF leftBody = new RectF(bounds.left + arrow, bounds.top, bounds.right, bounds.bottom);
                this.path.addRoundRect(leftBody, radius, radius, Path.Direction.CW);
                anchor = anchorY;
                float leftTip = (anchor == null)
                        ? bounds.centerY()
                        : RangesKt.coerceIn((float) anchor, bounds.top + arrow, bounds.bottom - arrow);
                this.path.moveTo(bounds.left + arrow, leftTip - arrow);
                this.path.lineTo(bounds.left, leftTip);
                this.path.lineTo(bounds.left + arrow, leftTip + arrow);
                this.path.close();
                break;

            // Ordinal 1 mirrors this at the bottom: the body gives up arrowSize at the bottom and
            // the tip points down to bounds.bottom.
            case 1:
                RectF bottomBody = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom - arrow);
                this.path.addRoundRect(bottomBody, radius, radius, Path.Direction.CW);
                Float bottomAnchor = this.anchorX;
                float bottomTip = (bottomAnchor == null)
                        ? bounds.centerX()
                        : RangesKt.coerceIn((float) bottomAnchor, bounds.left + arrow, bounds.right - arrow);
                this.path.moveTo(bottomTip - arrow, bounds.bottom - arrow);
                this.path.lineTo(bottomTip, bounds.bottom);
                this.path.lineTo(bottomTip + arrow, bounds.bottom - arrow);
                this.path.close();
                break;

            case 0:
                RectF topBody = new RectF(bounds.left, bounds.top + arrow, bounds.right, bounds.bottom);
                this.path.addRoundRect(topBody, radius, radius, Path.Direction.CW);
                // Worked case, taking arrowSize as 16 px on a card 200 px wide: anchorX 5 is
                // raised to 16, so the base runs from x 0 to 32 at bounds.top + 16 with the tip at
                // (16, bounds.top). An anchorX of 300 is lowered to 184.
                Float topAnchor = this.anchorX;
                float topTip = (topAnchor == null)
                        ? bounds.centerX()
                        : RangesKt.coerceIn((float) topAnchor, bounds.left + arrow, bounds.right - arrow);
                this.path.moveTo(topTip - arrow, bounds.top + arrow);
                this.path.lineTo(topTip, bounds.top);
                this.path.lineTo(topTip + arrow, bounds.top + arrow);
                this.path.close();
                break;

            // Ordinal 3 points right, the same way as the left case with the body shortened at the
            // right edge.
            case 3:
                RectF rightBody = new RectF(bounds.left, bounds.top, bounds.right - arrow, bounds.bottom);
                this.path.addRoundRect(rightBody, radius, radius, Path.Direction.CW);
                anchor = anchorY;
                float rightTip = (anchor == null)
                        ? bounds.centerY()
                        : RangesKt.coerceIn((float) anchor, bounds.top + arrow, bounds.bottom - arrow);
                this.path.moveTo(bounds.right - arrow, rightTip - arrow);
                this.path.lineTo(bounds.right, rightTip);
                this.path.lineTo(bounds.right - arrow, rightTip + arrow);
                this.path.close();
                break;

            default:
                // An unknown side is logged and the cleared path is not drawn, so nothing appears
                // for that frame.
                Logger.logUnexpected();
                return;
        }

        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners and the area beside the arrow stay see-through.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Takes effect on the next draw, since draw always paints with this paint.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
