package app.di5;

import com.google.android.material.chip.Chip;

import feedback.ui.RadioButtonHolder;
import ru.ixrenia.pub.sdk.UxFbColor;
import ui.widget.CheckableFrameLayout;
import ui.widget.ChipCheckState;

/**
 * The rest of DescriptorRenderer: the listener kinds whose owners are not in the build yet. Merge
 * each branch into DescriptorRenderer once its owner compiles.
 */
final class DescriptorRendererRest {
    static void onCheckedChanged(DescriptorRenderer r, CheckableFrameLayout checkable, boolean isChecked) {
        switch (r.kind) {
            case 13: {
                // A radio row shows the checked look while checked, else its initial look.
                RadioButtonHolder holder = (RadioButtonHolder) r.value;
                if (isChecked) {
                    holder.icon.setImageDrawable(holder.backgroundDrawable);
                    holder.layout.setBackground(holder.normalBackground);
                    holder.text.setTextColor(((UxFbColor) holder.theme.primaryTextColor().value).getIntValue());
                } else {
                    holder.applyColors();
                }
                break;
            }
            default:
                break;
        }
    }

    // Kind 23: a chip of a ChipGroup reports its check change to the group's check state.
    static void onChipCheckedChanged(DescriptorRenderer r, Chip chip, boolean isChecked) {
        if (r.kind == 23 && isChecked) ((ChipCheckState) r.value).check(chip);
    }
}
