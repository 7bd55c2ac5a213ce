package feedback.ui;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.sdk.R;

/**
 * The star icons of a RatingController, each made once: kind 0 a picked star (the highlight
 * colour), kind 1 a star of a field that shows its error (the theme's error colour), any other kind
 * a star not picked (the theme's icon colour).
 */
public final class RatingSupplier implements Function0<Drawable> {
    public final RatingController controller;
    public final int kind;

    public RatingSupplier(RatingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Drawable invoke() {
        Drawable star = ContextCompat.getDrawable(controller.context, R.drawable.feedback_ic_star).mutate();
        int color;
        if (kind == 0) {
            color = RatingController.highlightColor;
        } else if (kind == 1) {
            color = ((UxFbColor) controller.callback.errorColorPrimary().value).getIntValue();
        } else {
            color = ((UxFbColor) controller.callback.iconColor().value).getIntValue();
        }
        star.setTint(color);
        return star;
    }
}
