/*
 * Styles one number label of a rating scale by where a horizontal position falls relative to
 * ranges computed on demand. updateStyle first shifts the position with computeOffset, which
 * depends on the container's measured width and on widthLimit. It then picks headline, body1 or
 * body2 styling, depending on whether the shifted position lies in primaryRange, in secondaryRange
 * or in neither. Each range and the limit come from RatingMetricSupplier with their own selector,
 * and each is computed once, on first use, then cached by the Kotlin Lazy.
 */
package feedback.ui;

import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntRange;
import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;

public final class RatingItemView {
    public final AppCompatTextView numberLabel;
    public final int value;
    public final LinearLayout container;
    public final ThemeProvider theme;

    /**
     * Created in the constructor but not evaluated until first read, so whatever they compute is
     * fixed from that first read on.
     */
    public final Lazy<IntRange> primaryRange;
    public final Lazy<IntRange> secondaryRange;
    public final Lazy<Integer> tertiaryRange;
    public final Lazy<Integer> quaternaryRange;
    public final Lazy<Integer> quinaryRange;
    public final Lazy<Integer> senaryRange;
    public final Lazy<Integer> septenaryRange;
    public final Lazy<Integer> widthLimit;

    public final int getWidthLimit() {
        return ((Number) this.widthLimit.getValue()).intValue();
    }

    /**
     * The 48dp reach is capped by the width limit and pulls positions toward the centre. Example:
     * reach 140, width 400, position 100 gives 80 × (0.5 - 1) = -40, so the result is 40. At
     * position 300 it is -40.
     */
    public final int computeOffset(int position) {
        var dpToPx = ViewUtils.dpToPx(48);
        int limit = getWidthLimit();
        if (limit < dpToPx) {
            dpToPx = getWidthLimit();
        }
        var offset = dpToPx / 1.75d * ((float) position / (container.getMeasuredWidth() / 2) - 1);
        var truncated = (int) offset;
        return truncated < 0 ? (int) Math.abs(offset) : (int) (-offset);
    }

    // Returns true only when the label is shown as the selected value.
    public final boolean updateStyle(int position, boolean tracking, boolean snapping) {
        // The shifted position is computeOffset(position) + position; the same sum is recomputed
        // in each range check below.
        if (primaryRange.getValue().contains(computeOffset(position) + position)) {
            int span = primaryRange.getValue().getLast() - primaryRange.getValue().getFirst();
            int halfSpan = span / 2;
            // The boost peaks at 10 in the middle of primaryRange and falls to 0 at its ends, in
            // integer steps of span / 20. Example: range 100..300 gives span 200, halfSpan 100 and
            // step 10. At shifted 200, |100 - 100| / 10 = 0 and |0 - 10| = 10, so the size is
            // headline + 5. At shifted 100 the boost is 0 and the size is headline - 5.
            var sizeBoost = Math.abs(((Math.abs(((computeOffset(position) + position) - primaryRange.getValue().getFirst()) - halfSpan) / (span / 20)) - 10));
            numberLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) sizeBoost + ((UxFbDimen) theme.headline1Font().getSize().value).getDpValue() + (-5));
            numberLabel.setTypeface(((UxFbFont) theme.headline1Font().value).wrap(numberLabel.getTypeface()));
            // Main colour and a true result only when tracking is set and snapping is not.
            if (tracking && !snapping) {
                numberLabel.setTextColor(((UxFbColor) theme.mainColor().value).getIntValue());
                return true;
            }
            numberLabel.setTextColor(((UxFbColor) theme.tertiaryTextColor().value).getIntValue());
            return false;
        }
        if (!secondaryRange.getValue().contains(computeOffset(position) + position)) {
            numberLabel.setTextColor(((UxFbColor) theme.tertiaryTextColor().value).getIntValue());
            numberLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((UxFbDimen) theme.body2Font().getSize().value).getDpValue());
            numberLabel.setTypeface(((UxFbFont) theme.body2Font().value).wrap(numberLabel.getTypeface()));
            return false;
        }
        // Inside secondaryRange but outside primaryRange the label gets body1 size, with the
        // secondary colour only while tracking is set and snapping is not.
        numberLabel.setTextColor(((UxFbColor) (tracking && !snapping ? theme.secondaryTextColor() : theme.tertiaryTextColor()).value).getIntValue());
        numberLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((UxFbDimen) theme.body1Font().getSize().value).getDpValue());
        numberLabel.setTypeface(((UxFbFont) theme.body1Font().value).wrap(numberLabel.getTypeface()));
        return false;
    }

    public RatingItemView(AppCompatTextView appCompatTextView, int value, LinearLayout linearLayout, ThemeProvider themeProvider) {
        themeProvider.getClass();
        this.numberLabel = appCompatTextView;
        this.value = value;
        this.container = linearLayout;
        this.theme = themeProvider;
        // The label text is fixed to the value here; updateStyle changes only size, colour and
        // typeface.
        appCompatTextView.setText(String.valueOf(value));
        appCompatTextView.setTypeface(((UxFbFont) themeProvider.body2Font().value).wrap(appCompatTextView.getTypeface()));
        this.primaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 5));
        this.secondaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 2));
        this.tertiaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 4));
        this.quaternaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 3));
        this.quinaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 6));
        this.senaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 0));
        this.septenaryRange = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 1));
        this.widthLimit = (Lazy) LazyKt.lazy(new RatingMetricSupplier(this, 7));
    }
}
