/*
 * Builds and drives a rating slider with eleven number labels. It creates three thumb drawables
 * from theme colours, attaches RatingSeekBarListener and sizes the label row from the seek bar's
 * width. The listener reads labels, theme, tracking, settled and presenter from this controller
 * and writes selectedValue back, so these fields are state shared by the two classes. Construction
 * order matters: labels must exist before the listener is attached, and applyThumb then triggers
 * the first restyle.
 */
package feedback.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.color.ColorMath;
import app.core.LayerBuilder;
import app.view.ViewUtils;
import listeners.LayoutChangeHandler;
import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.sdk.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class RatingSliderController {
    public final NpsLayoutBinding binding;
    public final ThemeProvider theme;
    public final ModelHolder presenter;
    public final SeekBar seekBar;
    /**
     * List order matters: the listener selects the label whose index equals the progress rounded
     * to tens and divided by ten.
     */
    public final ArrayList labels;
    public final LayerDrawable idleDrawable;
    public final LayerDrawable activeDrawable;
    public final LayerDrawable inactiveDrawable;
    /**
     * Set on the first touch and read by the listener to choose accent colours; settled, when
     * true, keeps labels in the tertiary colour even while tracking.
     */
    public boolean tracking;
    public boolean settled;
    public Integer selectedValue;

    /**
     * Four layers are added in order: a 48dp circle in fillColor at alpha 77, the fill circle,
     * the centre circle, and the tinted arrows. Insets of 4, 8 and 18 dp follow.
     */
    public final LayerDrawable buildTrackDrawable(int fillColor, int centerColor, int arrowColor) {
        // getClass throws if the arrows resource could not be loaded, before any layer is built.
        Drawable drawable = ContextCompat.getDrawable(binding.root.getContext(), R.drawable.feedback_ic_thumb_arrows);
        drawable.getClass();
        LayerBuilder layerBuilder = new LayerBuilder(7, false);
        var haloBuilder = new androidx.lifecycle.FeedbackDrawableBuilder();
        ShapeParams haloParams = (ShapeParams) haloBuilder.b;
        haloParams.shape = 1;
        haloParams.solidColor = ColorMath.setAlphaComponent(fillColor, 77);
        haloBuilder.n(ViewUtils.dpToPx(48));
        layerBuilder.addLayer(haloBuilder.h());
        var fillBuilder = new androidx.lifecycle.FeedbackDrawableBuilder();
        ShapeParams fillParams = (ShapeParams) fillBuilder.b;
        fillParams.shape = 1;
        fillParams.solidColor = fillColor;
        layerBuilder.addLayer(fillBuilder.h());
        layerBuilder.setInsets(ViewUtils.dpToPx(4));
        var centerBuilder = new androidx.lifecycle.FeedbackDrawableBuilder();
        ShapeParams centerParams = (ShapeParams) centerBuilder.b;
        centerParams.shape = 1;
        centerParams.solidColor = centerColor;
        layerBuilder.addLayer(centerBuilder.h());
        layerBuilder.setInsets(ViewUtils.dpToPx(8));
        var arrowsBuilder = new androidx.lifecycle.FeedbackDrawableBuilder();
        // The arrow drawable is tinted in place before it is handed to its builder, so the arrows
        // layer carries arrowColor.
        drawable.setTintList(ColorStateList.valueOf(arrowColor));
        arrowsBuilder.d = drawable;
        layerBuilder.addLayer(arrowsBuilder.h());
        layerBuilder.setInsets(ViewUtils.dpToPx(18));
        return layerBuilder.buildDrawable();
    }

    public final void setTintColor(int color) {
        // Tints the progress drawable with a single colour; the thumb is styled separately through
        // applyThumb.
        seekBar.getProgressDrawable().setTintList(ColorStateList.valueOf(color));
    }

    public final void applyThumb(LayerDrawable layerDrawable) {
        SeekBar seekBar = this.seekBar;
        seekBar.setThumb(layerDrawable);
        seekBar.setThumbOffset(0);
        // Setting 0 first makes the move to max / 2 a real change, so the listener fires and
        // restyles the labels even when the bar already sat at the midpoint.
        seekBar.setProgress(0);
        seekBar.setProgress(seekBar.getMax() / 2);
    }

    public RatingSliderController(NpsLayoutBinding npsLayoutBinding, ThemeProvider themeProvider, ModelHolder modelHolder) {
        npsLayoutBinding.getClass();
        themeProvider.getClass();
        modelHolder.getClass();
        this.binding = npsLayoutBinding;
        this.theme = themeProvider;
        this.presenter = modelHolder;
        // All three thumbs share the centre and arrow colours; only the fill differs: iconColor
        // when idle, mainColor while active, errorColorPrimary for inactive.
        this.idleDrawable = buildTrackDrawable(((UxFbColor) this.theme.iconColor().value).getIntValue(), ((UxFbColor) this.theme.controlIconColor().value).getIntValue(), ((UxFbColor) this.theme.iconColor().value).getIntValue());
        this.activeDrawable = buildTrackDrawable(((UxFbColor) this.theme.mainColor().value).getIntValue(), ((UxFbColor) this.theme.controlIconColor().value).getIntValue(), ((UxFbColor) this.theme.iconColor().value).getIntValue());
        this.inactiveDrawable = buildTrackDrawable(((UxFbColor) this.theme.errorColorPrimary().value).getIntValue(), ((UxFbColor) this.theme.controlIconColor().value).getIntValue(), ((UxFbColor) this.theme.iconColor().value).getIntValue());
        var sliderBinding = this.binding.content;
        var scaleLayout = (LinearLayout) sliderBinding.scrollContainer;
        this.seekBar = (SeekBar) sliderBinding.seekBar;
        this.labels = CollectionsKt.arrayListOf(new TextView[]{(TextView) sliderBinding.footerView, (TextView) sliderBinding.listView, (TextView) sliderBinding.fourthLabel, sliderBinding.secondLabel, (TextView) sliderBinding.toolbarView, (TextView) sliderBinding.appBarView, (TextView) sliderBinding.toolbarContainer, (TextView) sliderBinding.thirdLabel, (TextView) sliderBinding.frameView, (TextView) sliderBinding.contentHolder, sliderBinding.firstLabel});
        // The listener must be attached before applyThumb below, otherwise the first move to the
        // midpoint would not style the labels.
        this.seekBar.setOnSeekBarChangeListener(new RatingSeekBarListener(this));
        applyThumb(this.idleDrawable);
        // Until the first touch the track uses iconColor at alpha 77; onStartTrackingTouch
        // switches it to mainColor.
        setTintColor(ColorMath.setAlphaComponent(((UxFbColor) this.theme.iconColor().value).getIntValue(), 77));
        View viewVar = scaleLayout;
        // The label row is resized right away only when the seek bar already has a valid layout;
        // otherwise the work is left to a layout-change listener.
        if (this.seekBar.isLaidOut() && !this.seekBar.isLayoutRequested()) {
            ViewGroup.LayoutParams layoutParams = viewVar.getLayoutParams();
            if (layoutParams != null) {
                var width = this.seekBar.getWidth() - ViewUtils.dpToPx(48);
                ((ConstraintLayout.LayoutParams) layoutParams).width = width + (width / 10);
                viewVar.setLayoutParams(layoutParams);
                viewVar.setVisibility(View.VISIBLE);
            }
        } else {
            this.seekBar.addOnLayoutChangeListener(new LayoutChangeHandler(this, 2));
        }
    }
}
