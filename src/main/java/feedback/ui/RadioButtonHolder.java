package feedback.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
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

/**
 * Binds one Option to a radio row inside radioFrame. All drawables are built once here from theme
 * values, so later theme changes do not reach this holder.
 */
public final class RadioButtonHolder {

    public final RadioFrameLayout radioFrame;
    public final Option option;
    public final ThemeProvider theme;
    public final ActionCallback callback;
    public final ConstraintLayout layout;
    public final ImageView icon;
    public final TextView text;
    public final LayerDrawable iconDrawable;
    public final LayerDrawable backgroundDrawable;
    public final Drawable selectedBackground;
    public final Drawable normalBackground;
    public final Drawable errorBackground;

    public RadioButtonHolder(RadioFrameLayout radioFrame, Option option, ThemeProvider theme, ActionCallback callback) {
        this.radioFrame = radioFrame;
        this.option = option;
        this.theme = theme;
        this.callback = callback;

        // All four ids must exist under radioFrame. findViewById returns null for a missing id,
        // and a view of another type fails the cast.
        View buttonView = radioFrame.findViewById(R.id.feedbackRadioButtonLayout);
        layout = (ConstraintLayout) buttonView;
        View feedbackRadioButtonIcon = radioFrame.findViewById(R.id.feedbackRadioButtonIcon);
        icon = (ImageView) feedbackRadioButtonIcon;
        View feedbackRadioButtonText = radioFrame.findViewById(R.id.feedbackRadioButtonText);
        text = (TextView) feedbackRadioButtonText;
        View feedbackRadioButtonFake = radioFrame.findViewById(R.id.feedbackRadioButtonFake);
        TextView textFake = (TextView) feedbackRadioButtonFake;
        UxFbColor mainColor = (UxFbColor) theme.mainColor().value;
        // Alpha 0 keeps the main color's RGB but makes the outermost layer fully transparent.
        int backgroundColor = ColorMath.setAlphaComponent(mainColor.getIntValue(), 0);
        int backgroundColor2 = ((UxFbColor) theme.iconColor().value).getIntValue();
        int foregroundColor = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        // Both builders in this constructor pair each setInsets with the addLayer just before it
        // (4dp, 6dp, then 9dp). Keep each pair together when reordering.
        LayerBuilder lb = new LayerBuilder(7, false);
        int dp24 = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder holder = new FeedbackDrawableBuilder();
        ShapeParams params = (ShapeParams) holder.b;
        params.shape = 1;
        params.solidColor = backgroundColor;
        holder.n(dp24);
        lb.addLayer(holder.h());
        FeedbackDrawableBuilder holder2 = new FeedbackDrawableBuilder();
        ShapeParams params2 = (ShapeParams) holder2.b;
        params2.shape = 1;
        params2.solidColor = backgroundColor2;
        lb.addLayer(holder2.h());
        lb.setInsets(ViewUtils.dpToPx(4));
        FeedbackDrawableBuilder holder3 = new FeedbackDrawableBuilder();
        ShapeParams params3 = (ShapeParams) holder3.b;
        params3.shape = 1;
        params3.solidColor = foregroundColor;
        lb.addLayer(holder3.h());
        lb.setInsets(ViewUtils.dpToPx(6));
        iconDrawable = lb.buildDrawable();

        // 77 of 255 is about 30% opacity, so the outermost layer shows the main color faintly.
        int backgroundColor3 = ColorMath.setAlphaComponent(((UxFbColor) theme.mainColor().value).getIntValue(), 77);
        int backgroundColor4 = ((UxFbColor) theme.mainColor().value).getIntValue();
        int backgroundColor5 = ((UxFbColor) theme.controlIconColor().value).getIntValue();
        LayerBuilder lb2 = new LayerBuilder(7, false);
        int dp242 = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder holder4 = new FeedbackDrawableBuilder();
        ShapeParams params4 = (ShapeParams) holder4.b;
        params4.shape = 1;
        params4.solidColor = backgroundColor3;
        holder4.n(dp242);
        lb2.addLayer(holder4.h());
        FeedbackDrawableBuilder holder5 = new FeedbackDrawableBuilder();
        ShapeParams params5 = (ShapeParams) holder5.b;
        params5.shape = 1;
        params5.solidColor = backgroundColor4;
        lb2.addLayer(holder5.h());
        lb2.setInsets(ViewUtils.dpToPx(4));
        FeedbackDrawableBuilder holder6 = new FeedbackDrawableBuilder();
        ShapeParams params6 = (ShapeParams) holder6.b;
        params6.shape = 1;
        params6.solidColor = backgroundColor5;
        lb2.addLayer(holder6.h());
        lb2.setInsets(ViewUtils.dpToPx(6));
        // The fourth layer reuses backgroundColor4, the main color, with the largest inset, 9dp.
        FeedbackDrawableBuilder holder7 = new FeedbackDrawableBuilder();
        ShapeParams params7 = (ShapeParams) holder7.b;
        params7.shape = 1;
        params7.solidColor = backgroundColor4;
        lb2.addLayer(holder7.h());
        lb2.setInsets(ViewUtils.dpToPx(9));
        backgroundDrawable = lb2.buildDrawable();
        // Fill and stroke share one color, so the 2dp stroke cannot be told apart from the fill.
        selectedBackground = createBackground(((UxFbColor) theme.controlBgColor().value).getIntValue(), ((UxFbColor) theme.controlBgColor().value).getIntValue());
        normalBackground = createBackground(((UxFbColor) theme.activeControlBgColor().value).getIntValue(), ((UxFbColor) theme.activeControlBgColor().value).getIntValue());
        int backgroundColor6 = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        // getClass() only null-checks. A theme without a secondary error color throws
        // NullPointerException before the text is set.
        UxFbColor errorColorSecondary = theme.theme.getErrorColorSecondary();
        errorColorSecondary.getClass();
        errorBackground = createBackground(backgroundColor6, errorColorSecondary.getIntValue());
        text.setText(option.getValue());

        // The theme's pixel value is applied without further scaling.
        float textSizePx = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        text.setTypeface(((UxFbFont) theme.body1Font().value).wrap(text.getTypeface()));

        // textFake must keep the same size and typeface as text; change both together.
        float textSizePx2 = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        textFake.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx2);
        textFake.setTypeface(((UxFbFont) theme.body1Font().value).wrap(textFake.getTypeface()));

        // Applies the initial look: secondary text color, iconDrawable and selectedBackground.
        // backgroundDrawable, normalBackground and errorBackground are not applied here.
        applyColors();

        // Registered last, after the initial styling is already in place.
        radioFrame.setOnCheckedChangeListener(new DescriptorRenderer(this, 13));
    }

    /**
     * The theme's button radius is cast to int, which truncates: 7.8px becomes 7px. The stroke is
     * fixed at 2dp.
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
     * Can be called again to return the row to its initial colors, icon and background.
     */
    public final void applyColors() {
        int textColor = ((UxFbColor) theme.secondaryTextColor().value).getIntValue();
        text.setTextColor(textColor);
        icon.setImageDrawable(iconDrawable);
        layout.setBackground(selectedBackground);
    }

}
