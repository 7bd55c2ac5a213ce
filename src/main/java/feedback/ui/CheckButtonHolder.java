package feedback.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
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

/**
 * Binds one Option to a checkbox row found under root. checked tracks the state, and applyColors
 * resets it to false.
 */
public final class CheckButtonHolder {

    public final Option option;
    public boolean checked;
    public final ThemeProvider theme;
    public final DescriptorRenderer fontStyle;
    public final ConstraintLayout layout;
    public final ImageView icon;
    public final TextView text;
    public final LayerDrawable uncheckedIcon;
    public final LayerDrawable checkedIcon;

    public final Drawable checkedBackground;
    public final Drawable uncheckedBackground;
    public final Drawable errorBackground;

    public CheckButtonHolder(FrameLayout root, Option option, ThemeProvider theme, DescriptorRenderer fontStyle) {
        this.option = option;
        this.theme = theme;
        this.fontStyle = fontStyle;
        // All four ids must exist under root. findViewById returns null for a missing id, and a
        // wrong view type fails the cast.
        View buttonView = root.findViewById(R.id.feedbackCheckButtonLayout);
        layout = (ConstraintLayout) buttonView;
        View feedbackCheckButtonIcon = root.findViewById(R.id.feedbackCheckButtonIcon);
        icon = (ImageView) feedbackCheckButtonIcon;
        View feedbackCheckButtonText = root.findViewById(R.id.feedbackCheckButtonText);
        text = (TextView) feedbackCheckButtonText;
        View feedbackCheckButtonTextFake = root.findViewById(R.id.feedbackCheckButtonTextFake);
        TextView textFake = (TextView) feedbackCheckButtonTextFake;
        UxFbColor mainColor = (UxFbColor) theme.mainColor().value;
        // Alpha 0 keeps the main color's RGB but makes the outermost layer fully transparent.
        int backgroundColor = ColorMath.setAlphaComponent(mainColor.getIntValue(), 0);
        int foregroundColor = ((UxFbColor) theme.iconColor().value).getIntValue();
        int backgroundColor2 = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        // Both builders pair each setInsets with the layer added just before it (4dp, then 6dp).
        // Keep each pair together when reordering.
        LayerBuilder lb = new LayerBuilder(7, false);
        int dp24 = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder holder = new FeedbackDrawableBuilder();
        ShapeParams params = (ShapeParams) holder.b;
        params.shape = 0;
        params.solidColor = backgroundColor;
        holder.n(dp24);
        holder.j(ViewUtils.dpToPx(3));
        lb.addLayer(holder.h());
        FeedbackDrawableBuilder holder2 = new FeedbackDrawableBuilder();
        ShapeParams params2 = (ShapeParams) holder2.b;
        params2.shape = 0;
        params2.solidColor = foregroundColor;
        holder2.j(ViewUtils.dpToPx(3));
        lb.addLayer(holder2.h());
        lb.setInsets(ViewUtils.dpToPx(4));
        FeedbackDrawableBuilder holder3 = new FeedbackDrawableBuilder();
        ShapeParams params3 = (ShapeParams) holder3.b;
        params3.shape = 0;
        params3.solidColor = backgroundColor2;
        lb.addLayer(holder3.h());
        lb.setInsets(ViewUtils.dpToPx(6));
        uncheckedIcon = lb.buildDrawable();

        // 77 of 255 is about 30% opacity for the outermost layer.
        int iconColor = ColorMath.setAlphaComponent(((UxFbColor) theme.mainColor().value).getIntValue(), 77);
        int backgroundColor3 = ((UxFbColor) theme.mainColor().value).getIntValue();
        int foregroundColor2 = ((UxFbColor) theme.controlIconColor().value).getIntValue();
        LayerBuilder lb2 = new LayerBuilder(7, false);
        int dp242 = ViewUtils.dpToPx(24);
        FeedbackDrawableBuilder holder4 = new FeedbackDrawableBuilder();
        ShapeParams params4 = (ShapeParams) holder4.b;
        params4.shape = 0;
        params4.solidColor = iconColor;
        holder4.n(dp242);
        holder4.j(ViewUtils.dpToPx(3));
        lb2.addLayer(holder4.h());
        FeedbackDrawableBuilder holder5 = new FeedbackDrawableBuilder();
        ShapeParams params5 = (ShapeParams) holder5.b;
        params5.shape = 0;
        params5.solidColor = backgroundColor3;
        holder5.j(ViewUtils.dpToPx(3));
        lb2.addLayer(holder5.h());
        lb2.setInsets(ViewUtils.dpToPx(4));
        // If the check drawable or its mutate() result is null, the checkmark layer is skipped and
        // checkedIcon still builds with two layers.
        Drawable compatDrawable = ContextCompat.getDrawable(root.getContext(), R.drawable.feedback_ic_check);
        if (compatDrawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource.
            Drawable mutate = compatDrawable.mutate();
            if (mutate != null) {
                mutate.setTint(foregroundColor2);
                TintedDrawableItem layer = new TintedDrawableItem(mutate);
                // Appended to lb2.layers directly as a TintedDrawableItem, instead of going
                // through addLayer like the built shapes.
                lb2.layers.add(layer);
            }
        }
        lb2.setInsets(ViewUtils.dpToPx(6));
        checkedIcon = lb2.buildDrawable();
        // Fill and stroke share one color, so the 2dp stroke blends into the fill.
        checkedBackground = createBackground(((UxFbColor) theme.controlBgColor().value).getIntValue(), ((UxFbColor) theme.controlBgColor().value).getIntValue());
        uncheckedBackground = createBackground(((UxFbColor) theme.activeControlBgColor().value).getIntValue(), ((UxFbColor) theme.activeControlBgColor().value).getIntValue());
        int backgroundColor4 = ((UxFbColor) theme.controlBgColor().value).getIntValue();
        UxFbColor errorColorSecondary = theme.theme.getErrorColorSecondary();
        // Null-check only. A missing secondary error color throws NullPointerException before the
        // text is set.
        errorColorSecondary.getClass();
        errorBackground = createBackground(backgroundColor4, errorColorSecondary.getIntValue());
        text.setText(option.getValue());

        // Unit 0 means pixels, so the theme value is applied unscaled.
        float textSizePx = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        text.setTypeface(((UxFbFont) theme.body1Font().value).wrap(text.getTypeface()));

        // textFake must keep the same size and typeface as text; change both together.
        float textSizePx2 = ((UxFbDimen) theme.body1Font().copy().value).getPxValue();
        textFake.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx2);
        textFake.setTypeface(((UxFbFont) theme.body1Font().value).wrap(textFake.getTypeface()));

        applyColors();

        // The whole root is the click target, not only the icon.
        root.setOnClickListener(new ClickHandler(this, 8));
    }

    /**
     * The theme's button radius is cast to int, truncating: 5.9px becomes 5px. The stroke is fixed
     * at 2dp.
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
     * Forces the unchecked state: checked is false, with uncheckedIcon, checkedBackground and the
     * secondary text color.
     */
    public final void applyColors() {
        checked = false;
        icon.setImageDrawable(uncheckedIcon);
        layout.setBackground(checkedBackground);
        int textColor = ((UxFbColor) theme.secondaryTextColor().value).getIntValue();
        text.setTextColor(textColor);
    }

}
