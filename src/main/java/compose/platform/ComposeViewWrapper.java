/*
 * Holds a view and a lazily created state delegate whose initializer gets this wrapper and a kind
 * of 5 from the one-view constructor or 6 from the two-argument one. The two-argument constructor
 * also splits a packed selection into start and end and clamps both against a text length.
 */
package compose.platform;

import android.graphics.Matrix;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

import androidx.compose.ui.platform.AndroidComposeView;

import factories.StateInitializer;

import java.util.ArrayList;

import lang.LazyMode;

import lazy.Lazies;

import text.RangeConstants;
import text.Ranges;
import text.StyledText;

public final class ComposeViewWrapper {
    public final View view;
    public final Object state$delegate;


    public ComposeViewWrapper(View view, AndroidComposeView composeView) {
        new ComposeViewWrapper(view);
        Choreographer.getInstance();
        this.view = view;
        long selection = RangeConstants.ZERO;
        int length = new StyledText("").text.length();
        int defaultEnd = RangeConstants.DEFAULT_END;
        // The selection packs start in the upper 32 bits and end in the lower 32.
        int start = (int) (selection >> 32);
        int clampedEnd = 0;
        int clampedStart;
        // Clamp the selection to the bounds of the empty text
        if (start < 0) {
            clampedStart = 0;
        } else {
            clampedStart = start;
        }
        if (clampedStart > length) {
            clampedStart = length;
        }
        int end = (int) (selection & 0xffffffffL);
        if (end >= 0) {
            clampedEnd = end;
        }
        // After this, length holds the smaller of end and length, with a negative end already
        // raised to 0; for example bounds (-3, 9) against a length of 5 become (0, 5).
        if (clampedEnd <= length) {
            length = clampedEnd;
        }
        // Packing happens only when clamping moved a bound.
        if (clampedStart != start || length != end) {
            Ranges.pack(clampedStart, length);
        }
        int keyboardDefault = KeyboardDefaults.DEFAULT;
        new ArrayList<>();
        StateInitializer initializer = new StateInitializer(this, 6);
        this.state$delegate = Lazies.create(LazyMode.NONE, initializer);
        new CursorAnchorInfo.Builder();
        new Matrix();
    }

    public ComposeViewWrapper(View view) {
        this.view = view;
        StateInitializer initializer = new StateInitializer(this, 5);
        this.state$delegate = Lazies.create(LazyMode.NONE, initializer);
    }

}
