/*
 * Dims the whole screen and cuts see-through rounded holes over highlighted areas, then reports
 * taps that land outside both the holes and the dialog. Callers set cutouts, the dialog rectangle
 * and the outside-click callback. onDraw fills the view with the dim paint, then clears each
 * cutout with a CLEAR-mode paint, using the corner radius read from resources.
 */
package onboarding2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import ru.zenvenix.R;

public final class OverlayView extends View {
    public final Paint dimPaint;
    public final Paint clearPaint;
    public final float radius;
    /**
     * Starts as an empty list, so a fresh overlay dims everything and has no holes.
     */
    public List<RectF> cutouts;
    /**
     * Null until setDialogRect is called; while it is null, only the cutouts keep a tap from
     * triggering the outside callback.
     */
    public RectF dialogRect;
    public Function0 onOutsideClick;

    public OverlayView(Context context) {
        super(context);

        this.radius = (float) this.getResources().getDimensionPixelSize(R.dimen.overlay_view_radius);
        Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(ContextCompat.getColor(context, R.color.transparent_black_50));
        this.dimPaint = dimPaint;

        var clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clearPaint;
        this.cutouts = (List) EmptyList.INSTANCE;

        // Software layer so the CLEAR xfermode punches holes into the dimmed background.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.setClickable(true);
        this.setFocusable(true);
    }

    public final Function0 getOnOutsideClick() {
        return this.onOutsideClick;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0.0F, 0.0F, this.getWidth(), this.getHeight(), this.dimPaint);

        for (RectF area : cutouts) {
            canvas.drawRoundRect(area, radius, radius, clearPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The callback fires once per tap, on release.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            boolean isWithinCutout = false;
            for (RectF cutout : cutouts) {
                if (cutout.contains(x, y)) {
                    isWithinCutout = true;
                    break;
                }
            }
            boolean isWithinDialog = dialogRect != null && dialogRect.contains(x, y);
            if (!isWithinCutout && !isWithinDialog) {
                Function0 onOutsideClick = this.onOutsideClick;
                if (onOutsideClick != null) {
                    onOutsideClick.invoke();
                }
            }

        }

        // Every touch is consumed, including taps inside cutouts, so views under the overlay never
        // receive them.
        return true;
    }

    public final void setDialogRect(Rect rect) {
        // RectF(Rect) copies the coordinates, so later edits to the caller's Rect do not move the
        // stored area.
        dialogRect = new RectF(rect);
    }

    public final void setOnOutsideClick(Function0 onOutsideClick) {
        this.onOutsideClick = onOutsideClick;
    }


}
