/*
 * Binds one selectable option row to check-box visuals taken from the theme. The constructor first
 * finds the row's views in root and reads its colors from ThemeProvider. It then stacks shapes
 * with LayerBuilder into an unchecked and a checked LayerDrawable, and builds three backgrounds
 * with createBackground. Finally it styles both text views with the body1 font and calls
 * applyColors, so the row starts unchecked. Every drawable is made once per holder, and clicks on
 * root go to a ClickHandler built with this holder.
 */
package feedback.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.FeedbackDrawableBuilder;

import app.color.ColorMath;
import app.di5.DescriptorRenderer;
import androidx.core.content.ContextCompat;
import app.core.LayerBuilder;
import common.TintedDrawableItem;
import app.ui.clicks.ClickHandler;
import app.view.ViewUtils;

import feedback.shared.sdk.api.network.entities.Option;

import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;
import ru.ixrenia.sdk.R;

public final class CheckButtonHolder {

    public final Option option;
    /**
     * Not final, and applyColors sets it to false, so a newly constructed holder always reports
     * false.
     */
    public boolean checked;
    public final ThemeProvider theme;
    public final DescriptorRenderer fontStyle;
    public final ConstraintLayout layout;
    public final ImageView icon;
    public final TextView text;
    public final LayerDrawable uncheckedIcon;
    public final LayerDrawable checkedIcon;

    /**
     * All three backgrounds come from createBackground, so they share the button border radius and
     * the 2dp stroke and differ only in fill and stroke color.
     */
    public final Drawable uncheckedBackground;
    public final Drawable checkedBackground;
    public final Drawable errorBackground;

    public CheckButtonHolder(FrameLayout root, Option option, ThemeProvider theme, DescriptorRenderer fontStyle) {
        this.option = option;
        this.theme = theme;
        this.fontStyle = fontStyle;
        layout = (ConstraintLayout) root.findViewById(R.id.feedbackCheckButtonLayout);
        icon = (ImageView) root.findViewById(R.id.feedbackCheckButtonIcon);
        text = (TextView) root.findViewById(R.id.feedbackCheckButtonText);
        TextView textFake = (TextView) root.findViewById(R.id.feedbackCheckButtonTextFake);
        UxFbColor mainColor = (UxFbColor) theme.mainColor().value;
        // The outer layer takes mainColor with an alpha argument of 0 here, while the checked
        // stack below passes 77 for the same layer.
        int outerColor = ColorMath.setAlphaComponent(mainColor.getIntValue(), 0);
        int borderColor = ((UxFbColor) theme.iconColor().value).getIntValue();
        int innerColor = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        LayerBuilder uncheckedLayers = new LayerBuilder(7, false);
        int iconSize = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder outerShape = new FeedbackDrawableBuilder();
        ShapeParams outerParams = (ShapeParams) outerShape.b;
        outerParams.shape = 0;
        outerParams.solidColor = outerColor;
        // Only the first shape of each stack is given iconSize through n; the border and inner
        // shapes get no such call.
        outerShape.n(iconSize);
        outerShape.j(ViewUtils.dpToPx(3));
        uncheckedLayers.addLayer(outerShape.h());
        FeedbackDrawableBuilder borderShape = new FeedbackDrawableBuilder();
        ShapeParams borderParams = (ShapeParams) borderShape.b;
        borderParams.shape = 0;
        borderParams.solidColor = borderColor;
        borderShape.j(ViewUtils.dpToPx(3));
        uncheckedLayers.addLayer(borderShape.h());
        // Insets are set after the border layer (4dp) and after the inner layer (6dp), and the
        // outer layer gets none; the checked stack repeats this exact order of addLayer and
        // setInsets calls.
        uncheckedLayers.setInsets(ViewUtils.dpToPx(4));
        FeedbackDrawableBuilder innerShape = new FeedbackDrawableBuilder();
        ShapeParams innerParams = (ShapeParams) innerShape.b;
        innerParams.shape = 0;
        innerParams.solidColor = innerColor;
        uncheckedLayers.addLayer(innerShape.h());
        uncheckedLayers.setInsets(ViewUtils.dpToPx(6));
        uncheckedIcon = uncheckedLayers.buildDrawable();

        // Same geometry as the unchecked stack, but the outer layer keeps mainColor with alpha
        // argument 77 and the second layer is filled with the full mainColor instead of iconColor.
        int checkedOuterColor = ColorMath.setAlphaComponent(((UxFbColor) theme.mainColor().value).getIntValue(), 77);
        int checkedMainColor = ((UxFbColor) theme.mainColor().value).getIntValue();
        int checkmarkColor = ((UxFbColor) theme.controlIconColor().value).getIntValue();
        LayerBuilder checkedLayers = new LayerBuilder(7, false);
        int checkedIconSize = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder checkedOuterShape = new FeedbackDrawableBuilder();
        ShapeParams checkedOuterParams = (ShapeParams) checkedOuterShape.b;
        checkedOuterParams.shape = 0;
        checkedOuterParams.solidColor = checkedOuterColor;
        checkedOuterShape.n(checkedIconSize);
        checkedOuterShape.j(ViewUtils.dpToPx(3));
        checkedLayers.addLayer(checkedOuterShape.h());
        FeedbackDrawableBuilder checkedFillShape = new FeedbackDrawableBuilder();
        ShapeParams checkedFillParams = (ShapeParams) checkedFillShape.b;
        checkedFillParams.shape = 0;
        checkedFillParams.solidColor = checkedMainColor;
        checkedFillShape.j(ViewUtils.dpToPx(3));
        checkedLayers.addLayer(checkedFillShape.h());
        checkedLayers.setInsets(ViewUtils.dpToPx(4));
        // If the checkmark resource cannot be loaded, the checked icon keeps only its two shape
        // layers, and the 6dp setInsets call below still runs.
        Drawable compatDrawable = ContextCompat.getDrawable(root.getContext(), R.drawable.feedback_ic_check);
        if (compatDrawable != null) {
            // mutate gives this drawable its own state, so setTint does not recolor other
            // drawables loaded from the same resource.
            Drawable mutate = compatDrawable.mutate();
            if (mutate != null) {
                mutate.setTint(checkmarkColor);
                TintedDrawableItem layer = new TintedDrawableItem(mutate);
                // Appended to checkedLayers.layers directly as a TintedDrawableItem, instead of going
                // through addLayer like the built shapes.
                checkedLayers.layers.add(layer);
            }
        }
        checkedLayers.setInsets(ViewUtils.dpToPx(6));
        checkedIcon = checkedLayers.buildDrawable();
        // Fill and stroke are both controlBgColor, so the 2dp stroke blends into the fill; the
        // checked background does the same with activeControlBgColor.
        uncheckedBackground = createBackground(((UxFbColor) theme.controlBgColor().value).getIntValue(), ((UxFbColor) theme.controlBgColor().value).getIntValue());
        checkedBackground = createBackground(((UxFbColor) theme.activeControlBgColor().value).getIntValue(), ((UxFbColor) theme.activeControlBgColor().value).getIntValue());
        // The error background keeps the unchecked fill and only changes the stroke, to the
        // theme's secondary error color.
        int errorFillColor = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        UxFbColor errorColorSecondary = theme.theme.getErrorColorSecondary();
        // Throws NullPointerException here if the theme has no secondary error color, before the
        // error background is built.
        errorColorSecondary.getClass();
        errorBackground = createBackground(errorFillColor, errorColorSecondary.getIntValue());
        text.setText(option.getValue());

        // The value is already in pixels, so COMPLEX_UNIT_PX applies it without a second density
        // scaling: a 16px value stays 16px.
        float textSizePx = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        text.setTypeface(((UxFbFont) theme.body1Font().value).wrap(text.getTypeface()));

        // textFake receives exactly the same size and typeface as text; changing one without the
        // other makes them differ.
        float fakeTextSizePx = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        textFake.setTextSize(TypedValue.COMPLEX_UNIT_PX, fakeTextSizePx);
        textFake.setTypeface(((UxFbFont) theme.body1Font().value).wrap(textFake.getTypeface()));

        // Must run after the drawables are assigned, since it installs uncheckedIcon and
        // uncheckedBackground; any earlier call would set null drawables.
        applyColors();

        root.setOnClickListener(new ClickHandler(this, 8));
    }

    /**
     * Builds one shape with shape 0, a solidColor fill, a 2dp stroke in strokeColor and the
     * theme's button border radius, and returns the result of h.
     */
    public final Drawable createBackground(int solidColor, int strokeColor) {
        FeedbackDrawableBuilder holder = new FeedbackDrawableBuilder();
        ShapeParams params = (ShapeParams) holder.b;
        params.shape = 0;
        params.solidColor = solidColor;
        float pxValue = ((UxFbDimen) theme.buttonBorderRadius().value).getPxValue();
        // The pixel radius is truncated, not rounded: 12.7px becomes 12.
        holder.j((int) pxValue);
        params.strokeWidth = ViewUtils.dpToPx(2);
        params.strokeColor = strokeColor;
        return holder.h();
    }

    /**
     * Forces the unchecked state: checked is false, with uncheckedIcon, uncheckedBackground and the
     * secondary text color.
     */
    public final void applyColors() {
        checked = false;
        icon.setImageDrawable(uncheckedIcon);
        layout.setBackground(uncheckedBackground);
        int textColor = ((UxFbColor) theme.secondaryTextColor().value).getIntValue();
        text.setTextColor(textColor);
    }

}
