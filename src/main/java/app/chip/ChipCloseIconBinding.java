/*
 * Observable boolean, starting at false, that restyles a chip whenever its value changes. True
 * shows the close icon and applies the active background and text colors. False hides the icon and
 * applies the inactive colors.
 */
package app.chip;

import android.content.Context;

import app.banner.BannerSection;
import app.color.ColorCompat;
import app.observable.ObservableValue;

public final class ChipCloseIconBinding extends ObservableValue {
    public final ChipModel chip;
    public final Context context;

    public ChipCloseIconBinding(ChipModel chipModel, Context context) {
        super(false);
        this.chip = chipModel;
        this.context = context;
    }

    @Override
    public final void afterChange(Object obj, BannerSection bannerSection, Object obj2) {
        // obj2 is the new value. The old value in obj is only dereferenced by getClass, so a null
        // in either one throws.
        boolean booleanValue = (Boolean) obj2;
        ((Boolean) obj).getClass();
        ChipModel chipModel = this.chip;
        chipModel.setCloseIconVisible(booleanValue);
        // The color resource ids come from the chip's own fields and are resolved against the
        // stored context.
        int i = booleanValue ? chipModel.activeBackgroundColorRes : chipModel.inactiveBackgroundColorRes;
        Context context = this.context;
        chipModel.setChipBackgroundColor(ColorCompat.getColorStateList(context, i));
        chipModel.setTextColor(ColorCompat.getColor(context, booleanValue ? chipModel.activeTextColorRes : chipModel.inactiveTextColorRes));
    }
}
