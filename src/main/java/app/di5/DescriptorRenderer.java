package app.di5;

import feedback.ui.CheckButtonHolder;
import feedback.ui.OptionGroup;
import feedback.ui.RadioButtonHolder;
import feedback.ui.RadioItemViewHolder;
import feedback.ui.SmilesRatingHolder;
import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbFont;
import ui.widget.CheckableFrameLayout;
import ui.widget.OnCheckedChangeListener;
import ui.widget.Reloadable;

/**
 * Two uses under one name: with one argument it wraps a feedback theme value (a UxFbColor,
 * UxFbFont or UxFbDimen) in {@link #value}; with (owner, kind) it is the change listener the
 * feedback form widgets register, and {@link #kind} says which owner it serves: 8 an OptionGroup
 * (its option rows' clicks), 13 a RadioButtonHolder (its row's check changes), 14 a
 * RadioItemViewHolder (a smile's check changes), 19 a RadioGroupBinder and 20 a SmilesRatingHolder
 * (their group's first selection).
 */
public final class DescriptorRenderer implements OnCheckedChangeListener, Reloadable {
    /** The kind of a plain value wrapper. */
    public static final int VALUE = -1;

    /** The alpha of a smile that is not picked while another one is. */
    public static final float SMILE_DIMMED = 0.4f;

    public final Object value;
    public final int kind;

    public DescriptorRenderer(Object value) {
        this(value, VALUE);
    }

    public DescriptorRenderer(Object owner, int kind) {
        this.value = owner;
        this.kind = kind;
    }

    /** For a wrapped font: its size, wrapped in turn. */
    public final DescriptorRenderer getSize() {
        return new DescriptorRenderer(((UxFbFont) value).getSize());
    }

    public final DescriptorRenderer size() {
        return getSize();
    }

    public final DescriptorRenderer copy() {
        return getSize();
    }

    @Override
    public void onCheckedChanged(CheckableFrameLayout checkable, boolean isChecked) {
        if (kind == 13) {
            // A checked row shows the checked icon, background and main text colour, as a
            // checked option row does; unchecked, it returns to its initial look.
            RadioButtonHolder row = (RadioButtonHolder) value;
            if (isChecked) {
                row.layout.setBackground(row.checkedBackground);
                row.icon.setImageDrawable(row.checkedIcon);
                row.text.setTextColor(((UxFbColor) row.theme.mainColor().value).getIntValue());
            } else {
                row.applyColors();
            }
            row.callback.onChanged();
        } else if (kind == 14) {
            // A smile: the checked one shows in full, an unchecked one dimmed (once the group has
            // a selection); the field hears of each change.
            RadioItemViewHolder item = (RadioItemViewHolder) value;
            item.checkIcon.setAlpha(isChecked ? 1.0f : SMILE_DIMMED);
            item.listener.onChanged();
        }
    }

    /** An option row of a multiple-choice group was clicked (ClickHandler kind 8): the group's field hears of it. */
    public void onOptionClicked(CheckButtonHolder option) {
        if (kind == 8) {
            ((OptionGroup) value).context.onChanged();
        }
    }

    @Override
    public void reload() {
        // The smiles group's first selection (kind 20) dims the smiles not picked; a radio group's
        // (kind 19) changes nothing beyond its rows' own look.
        if (kind == 20) {
            for (RadioItemViewHolder item : ((SmilesRatingHolder) value).items) {
                if (!item.radioFrame.checked) {
                    item.checkIcon.setAlpha(SMILE_DIMMED);
                }
            }
        }
    }
}
