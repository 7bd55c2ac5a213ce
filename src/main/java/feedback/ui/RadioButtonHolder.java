/*
 * Binds one option row to radio-button visuals inside a RadioFrameLayout. The constructor finds
 * the row's views and reads its colors from ThemeProvider. It stacks circular shapes into an
 * unchecked three-layer and a checked four-layer LayerDrawable, and builds three backgrounds with
 * createBackground. It then styles both text views with the body1 font and applies the unchecked
 * look. Checked-state changes of the frame are routed to a DescriptorRenderer built with this
 * holder, and the ActionCallback is kept in a field.
 */
package feedback.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.FeedbackDrawableBuilder;

import app.color.ColorMath;
import app.di5.DescriptorRenderer;
import app.core.LayerBuilder;
import app.view.ViewUtils;

import feedback.shared.sdk.api.network.entities.Option;
import feedback.shared.sdk.utils.exradiolayout.RadioFrameLayout;

import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;
import ru.ixrenia.sdk.R;

public final class RadioButtonHolder {

    public final RadioFrameLayout radioFrame;
    public final Option option;
    public final ThemeProvider theme;
    /**
     * Stored only; the constructor does not call it.
     */
    public final ActionCallback callback;
    public final ConstraintLayout layout;
    public final ImageView icon;
    public final TextView text;
    public final LayerDrawable uncheckedIcon;
    public final LayerDrawable checkedIcon;
    public final Drawable uncheckedBackground;
    public final Drawable checkedBackground;
    public final Drawable errorBackground;

    public RadioButtonHolder(RadioFrameLayout radioFrame, Option option, ThemeProvider theme, ActionCallback callback) {
        this.radioFrame = radioFrame;
        this.option = option;
        this.theme = theme;
        this.callback = callback;

        layout = (ConstraintLayout) radioFrame.findViewById(R.id.feedbackRadioButtonLayout);
        icon = (ImageView) radioFrame.findViewById(R.id.feedbackRadioButtonIcon);
        text = (TextView) radioFrame.findViewById(R.id.feedbackRadioButtonText);
        TextView textFake = (TextView) radioFrame.findViewById(R.id.feedbackRadioButtonFake);
        UxFbColor mainColor = (UxFbColor) theme.mainColor().value;
        // As in the unchecked stack, the outer circle uses mainColor with alpha argument 0; the
        // checked stack passes 77 instead.
        int outerColor = ColorMath.setAlphaComponent(mainColor.getIntValue(), 0);
        int ringColor = ((UxFbColor) theme.iconColor().value).getIntValue();
        int innerColor = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        LayerBuilder uncheckedLayers = new LayerBuilder(7, false);
        int iconSize = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder outerShape = new FeedbackDrawableBuilder();
        ShapeParams outerParams = (ShapeParams) outerShape.b;
        // Every shape in both icon stacks uses shape 1, while the backgrounds from
        // createBackground use shape 0.
        outerParams.shape = 1;
        outerParams.solidColor = outerColor;
        // Only the outer circle of each stack is given iconSize through n.
        outerShape.n(iconSize);
        uncheckedLayers.addLayer(outerShape.h());
        FeedbackDrawableBuilder ringShape = new FeedbackDrawableBuilder();
        ShapeParams ringParams = (ShapeParams) ringShape.b;
        ringParams.shape = 1;
        ringParams.solidColor = ringColor;
        uncheckedLayers.addLayer(ringShape.h());
        // Inset calls follow the ring (4dp) and the inner circle (6dp); the outer circle gets
        // none.
        uncheckedLayers.setInsets(ViewUtils.dpToPx(4));
        FeedbackDrawableBuilder innerShape = new FeedbackDrawableBuilder();
        ShapeParams innerParams = (ShapeParams) innerShape.b;
        innerParams.shape = 1;
        innerParams.solidColor = innerColor;
        uncheckedLayers.addLayer(innerShape.h());
        uncheckedLayers.setInsets(ViewUtils.dpToPx(6));
        uncheckedIcon = uncheckedLayers.buildDrawable();

        // The checked stack reuses the unchecked geometry and colors the ring with the full
        // mainColor; its inner circle uses controlIconColor instead of controlBgColor.
        int checkedOuterColor = ColorMath.setAlphaComponent(((UxFbColor) theme.mainColor().value).getIntValue(), 77);
        int checkedMainColor = ((UxFbColor) theme.mainColor().value).getIntValue();
        int checkedInnerColor = ((UxFbColor) theme.controlIconColor().value).getIntValue();
        LayerBuilder checkedLayers = new LayerBuilder(7, false);
        int checkedIconSize = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder checkedOuterShape = new FeedbackDrawableBuilder();
        ShapeParams checkedOuterParams = (ShapeParams) checkedOuterShape.b;
        checkedOuterParams.shape = 1;
        checkedOuterParams.solidColor = checkedOuterColor;
        checkedOuterShape.n(checkedIconSize);
        checkedLayers.addLayer(checkedOuterShape.h());
        FeedbackDrawableBuilder checkedRingShape = new FeedbackDrawableBuilder();
        ShapeParams checkedRingParams = (ShapeParams) checkedRingShape.b;
        checkedRingParams.shape = 1;
        checkedRingParams.solidColor = checkedMainColor;
        checkedLayers.addLayer(checkedRingShape.h());
        checkedLayers.setInsets(ViewUtils.dpToPx(4));
        FeedbackDrawableBuilder checkedInnerShape = new FeedbackDrawableBuilder();
        ShapeParams checkedInnerParams = (ShapeParams) checkedInnerShape.b;
        checkedInnerParams.shape = 1;
        checkedInnerParams.solidColor = checkedInnerColor;
        checkedLayers.addLayer(checkedInnerShape.h());
        checkedLayers.setInsets(ViewUtils.dpToPx(6));
        // The fourth layer reuses checkedMainColor, the main color, with the largest inset, 9dp.
        FeedbackDrawableBuilder checkedDotShape = new FeedbackDrawableBuilder();
        ShapeParams checkedDotParams = (ShapeParams) checkedDotShape.b;
        checkedDotParams.shape = 1;
        checkedDotParams.solidColor = checkedMainColor;
        checkedLayers.addLayer(checkedDotShape.h());
        checkedLayers.setInsets(ViewUtils.dpToPx(9));
        checkedIcon = checkedLayers.buildDrawable();
        // Fill and stroke are both controlBgColor, so the stroke blends into the fill; the checked
        // version does the same with activeControlBgColor.
        uncheckedBackground = createBackground(((UxFbColor) theme.controlBgColor().value).getIntValue(), ((UxFbColor) theme.controlBgColor().value).getIntValue());
        checkedBackground = createBackground(((UxFbColor) theme.activeControlBgColor().value).getIntValue(), ((UxFbColor) theme.activeControlBgColor().value).getIntValue());
        // The error background keeps the unchecked fill and swaps only the stroke, to the
        // secondary error color.
        int errorFillColor = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        UxFbColor errorColorSecondary = theme.theme.getErrorColorSecondary();
        // Throws NullPointerException if the theme returns no secondary error color.
        errorColorSecondary.getClass();
        errorBackground = createBackground(errorFillColor, errorColorSecondary.getIntValue());
        text.setText(option.getValue());

        // The theme's pixel value is applied without further scaling.
        float textSizePx = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        text.setTypeface(((UxFbFont) theme.body1Font().value).wrap(text.getTypeface()));

        // textFake gets the same size and typeface as text, so any change to one has to be made to
        // both.
        float fakeTextSizePx = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        textFake.setTextSize(TypedValue.COMPLEX_UNIT_PX, fakeTextSizePx);
        textFake.setTypeface(((UxFbFont) theme.body1Font().value).wrap(textFake.getTypeface()));

        // Applies the initial look: secondary text color, uncheckedIcon and uncheckedBackground.
        // checkedIcon, checkedBackground and errorBackground are not applied here.
        applyColors();

        // Registered last, after the initial look is in place.
        radioFrame.setOnCheckedChangeListener(new DescriptorRenderer(this, 13));
    }

    /**
     * Same construction as the check-button background: shape 0, the solidColor fill, a 2dp stroke
     * in strokeColor, and the theme's button border radius truncated to int (10.6px becomes 10).
     */
    public final Drawable createBackground(int solidColor, int strokeColor) {
        FeedbackDrawableBuilder holder = new FeedbackDrawableBuilder();
        ShapeParams params = (ShapeParams) holder.b;
        params.shape = 0;
        params.solidColor = solidColor;
        float pxValue = ((UxFbDimen) theme.buttonBorderRadius().value).getPxValue();
        holder.j((int) pxValue);
        params.strokeWidth = ViewUtils.dpToPx(2);
        params.strokeColor = strokeColor;
        return holder.h();
    }

    /**
     * Unlike the check-button holder, this keeps no checked flag; it only resets text color, icon
     * and background.
     */
    public final void applyColors() {
        int textColor = ((UxFbColor) theme.secondaryTextColor().value).getIntValue();
        text.setTextColor(textColor);
        icon.setImageDrawable(uncheckedIcon);
        layout.setBackground(uncheckedBackground);
    }

}
