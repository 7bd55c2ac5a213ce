/*
 * Material Chip that shows a count with a leading plus sign.
 */
package app.chip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;

public final class NumberChip extends Chip {
    @SuppressLint("SetTextI18n")
    public final void setNumber(int i) {
        // For example, setNumber(3) shows "+3" and setNumber(0) shows "+0".
        setText("+" + i);
    }

    public NumberChip(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }
}
