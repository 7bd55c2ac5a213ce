/*
 * Seek-bar listener that turns the raw progress into one of the slider's labels and restyles every
 * label around it. onProgressChanged rounds progress to the nearest ten to pick the selected label
 * index, and uses the ones digit to grow the selected label and its neighbours as the thumb moves.
 * onStopTrackingTouch snaps the bar to a multiple of ten and writes the picked index into the
 * model held by the controller's presenter. The tracking and settled flags live on the controller
 * and decide which theme colours are used.
 */
package feedback.ui;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import app.color.ColorMath;
import kotlin.collections.CollectionsKt;

import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;

public final class RatingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RatingSliderController controller;
    /**
     * Index of the selected label, derived from the latest progress; starts at 0.
     */
    public int progress;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        seekBar.getClass();
        // Zero-padded to three digits, so for progress up to 999 the character at index 2 is the
        // ones digit; progress 47 becomes "047".
        String formatted = String.format("%03d", Arrays.copyOf(new Object[]{Integer.valueOf(newProgress)}, 1));
        // Moving the point one place left and rounding half up gives the nearest ten as an index:
        // "047" becomes 4.7 and then 5.
        this.progress = new BigDecimal(formatted).movePointLeft(1).setScale(0, RoundingMode.HALF_UP).intValue();
        int value = Character.getNumericValue(formatted.charAt(2));
        // For 47, value is 7 and mirrored is 3; the selected label takes the larger of the two
        // over headline - 5, and the label before it grows by 3 over body1.
        int mirrored = Math.abs(value - 10);
        int position = 0;
        for (var obj : controller.labels) {
            var index = position;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            var label = (TextView) obj;
            if (progress == index) {
                if (value > mirrored) {
                    // Example with digit 8: the label is 8 + headline - 5. With digit 3 it takes
                    // the else branch: 7 + headline - 5.
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) value + ((UxFbDimen) controller.theme.headline1Font().getSize().value).getDpValue() + (-5));
                } else {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((float) mirrored + ((UxFbDimen) controller.theme.headline1Font().getSize().value).getDpValue() + (-5)));
                }
                label.setTextColor(((UxFbColor) ((controller.tracking && !controller.settled) ? controller.theme.mainColor() : controller.theme.tertiaryTextColor()).value).getIntValue());
                label.setTypeface(((UxFbFont) controller.theme.headline1Font().value).wrap(label.getTypeface()));
            } else if (progress - 1 == index) {
                // Neighbour sizes change only in some cases. The label before grows when the digit
                // is above 5 and resets to body1 at digit 0. The label after grows only when the
                // digit is below 5. Otherwise their size stays as it was.
                if (value > mirrored) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) mirrored + ((UxFbDimen) controller.theme.body1Font().getSize().value).getDpValue());
                } else if (value == 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((UxFbDimen) controller.theme.body1Font().getSize().value).getDpValue());
                }
                label.setTextColor(((UxFbColor) ((controller.tracking && !controller.settled) ? controller.theme.secondaryTextColor() : controller.theme.tertiaryTextColor()).value).getIntValue());
                label.setTypeface(((UxFbFont) controller.theme.body1Font().value).wrap(label.getTypeface()));
            } else if (progress + 1 == index) {
                if (value < mirrored) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) value + ((UxFbDimen) controller.theme.body1Font().getSize().value).getDpValue());
                }
                label.setTextColor(((UxFbColor) ((controller.tracking && !controller.settled) ? controller.theme.secondaryTextColor() : controller.theme.tertiaryTextColor()).value).getIntValue());
                label.setTypeface(((UxFbFont) controller.theme.body1Font().value).wrap(label.getTypeface()));
            } else {
                label.setTextColor(((UxFbColor) controller.theme.tertiaryTextColor().value).getIntValue());
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((UxFbDimen) controller.theme.body2Font().getSize().value).getPxValue());
                label.setTypeface(((UxFbFont) controller.theme.body2Font().value).wrap(label.getTypeface()));
            }
            position++;
        }
        // Only user drags record selectedValue; programmatic setProgress calls, such as the snap
        // in onStopTrackingTouch, still restyle the labels but leave selectedValue unchanged.
        if (fromUser) {
            controller.selectedValue = Integer.valueOf(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Only the first touch switches to the active thumb; once tracking is set, later touches
        // skip this block. applyThumb also moves the bar to its midpoint, and the track is tinted
        // with the main colour at alpha 77.
        if (!controller.tracking) {
            controller.tracking = true;
            controller.settled = false;
            controller.applyThumb(controller.activeDrawable);
            controller.setTintColor(ColorMath.setAlphaComponent(((UxFbColor) controller.theme.mainColor().value).getIntValue(), 77));
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
        BigDecimal bigDecimalValueOf = new BigDecimal(seekBar.getProgress());
        BigDecimal bigDecimal = BigDecimal.TEN;
        // Dividing with HALF_UP at scale 0 and multiplying back snaps to the nearest ten, so 47
        // becomes 50. When that changes the value, setProgress re-runs onProgressChanged, so
        // progress already holds the snapped index when it is read below.
        seekBar.setProgress(bigDecimalValueOf.divide(bigDecimal, RoundingMode.HALF_UP).multiply(bigDecimal).intValue());
        ModelHolder presenter = controller.presenter;
        int value = progress;
        FormFieldBase field = presenter.model;
        // The field gets the index first, then its own change hook runs, then its listener is
        // told, in that order.
        field.result().setFieldValue(value);
        field.onValueChanged();
        field.fieldListener().onFieldChanged(field);
    }

    public RatingSeekBarListener(RatingSliderController ratingSliderController) {
        this.controller = ratingSliderController;
        this.progress = 0;
    }
}
