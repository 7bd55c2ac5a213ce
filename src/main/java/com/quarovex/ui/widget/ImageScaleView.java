/*
 * Image view that positions its drawable through its own image matrix, which it rebuilds whenever
 * the view frame is set. The drawable keeps its aspect ratio, may be cropped, and sits at the top
 * or bottom edge. The edge is read once in the constructor from the first ImageScaleView styleable
 * attribute and defaults to top.
 */
package com.quarovex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quarovex.gorzdrav.R;

public class ImageScaleView extends AppCompatImageView {
    /**
     * Stays TOP_CENTER when the view is built without attributes.
     */
    private Alignment alignment = Alignment.TOP_CENTER;

    public ImageScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageScaleView, 0, 0);
            try {
                // Any integer besides 0 or 1 falls back to TOP_CENTER through fromValue.
                alignment = Alignment.fromValue(a.getInteger(0, 0));
            } finally {
                a.recycle();
            }
        }
    }

    // Scales the drawable up to cover the frame, then centers it horizontally at the top or bottom.
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if(getDrawable() != null) {
            float frameWidth = r-l;
            float frameHeight = b-t;
            float intrinsicWidth = getDrawable().getIntrinsicWidth();
            float intrinsicHeight = getDrawable().getIntrinsicHeight();

            float scale = 1;
            // Only upscales: frame 300x100 with a 100x100 drawable gives max(3, 1) = 3; a frame
            // smaller in both dimensions keeps scale 1 and crops.
            if(frameWidth > intrinsicWidth || frameHeight > intrinsicHeight) {
                scale = Math.max(frameWidth/intrinsicWidth, frameHeight/intrinsicHeight);
            }

            float scaledWidth = intrinsicWidth * scale;
            float scaledHeight = intrinsicHeight * scale;

            Matrix matrix = getImageMatrix();

            // setScale resets the matrix first, so repeated layouts don't stack translations.
            matrix.setScale(scale, scale, 0, 0);

            switch(alignment) {
                case TOP_CENTER:
                    matrix.postTranslate((frameWidth - scaledWidth) / 2, 0);
                    break;
                case BOTTOM_CENTER:
                    // With a 300x300 scaled image in a 100-high frame, y shifts by -200 so the
                    // bottom 100 pixels show.
                    matrix.postTranslate((frameWidth - scaledWidth) / 2, frameHeight - scaledHeight);
                    break;
            }
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }

    private enum Alignment {
        TOP_CENTER(0),
        BOTTOM_CENTER(1);

        private Alignment(int value) {
            this.value = value;
        }

        private int value;

        /**
         * Linear scan over the constants; unmatched values give TOP_CENTER.
         */
        public static Alignment fromValue(int value) {
            for(Alignment alignment : values()) {
                if(alignment.value == value) {
                    return alignment;
                }
            }
            return TOP_CENTER;
        }
    }
}
