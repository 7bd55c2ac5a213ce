/*
 * Gathers the five smiley buttons of a rating radio group into holders with fixed positions 0 to
 * 4, from angry to in love, and reports which of them are checked. The constructor sets a
 * first-change listener on the group, then looks up each button by ID and skips any the layout
 * does not contain. getSelectedValues turns the positions of the checked buttons into strings.
 */
package feedback.ui;

import app.di5.DescriptorRenderer;
import feedback.shared.sdk.api.network.entities.Field;
import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup;
import feedback.shared.sdk.utils.exradiolayout.RadioFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;

import ru.ixrenia.sdk.R;

public final class SmilesRatingHolder {
    /**
     * Kept in ascending order of position, though a position is missing from the list if its
     * button was not found.
     */
    public final ArrayList<RadioItemViewHolder> items;
    public final CheckedStateProvider form;
    public final ActionCallback callback;

    public SmilesRatingHolder(CheckedStateProvider carouselPagerItem, ThemeProvider themeProvider, Field field, ActionCallback photoClickCallback) {
        carouselPagerItem.getClass();
        themeProvider.getClass();
        field.getClass();
        photoClickCallback.getClass();
        this.form = carouselPagerItem;
        this.callback = photoClickCallback;
        this.items = new ArrayList<>();
        CompoundFrameLayoutRadioGroup contentView = carouselPagerItem.radioGroup;
        // Registered before the buttons are collected, while items is still empty.
        contentView.setOnFirstChangeListener(new DescriptorRenderer(this, 20));
        RadioFrameLayout angryButton = contentView.findViewById(R.id.feedbackFormSmilesAngryButton);
        // A missing button is skipped and the others keep their own positions. For example,
        // without the mad button the list holds positions 0, 2, 3 and 4.
        if (angryButton != null) {
            this.items.add(new RadioItemViewHolder(angryButton, 0, themeProvider, photoClickCallback));
        }
        RadioFrameLayout madButton = contentView.findViewById(R.id.feedbackFormSmilesMadButton);
        if (madButton != null) {
            this.items.add(new RadioItemViewHolder(madButton, 1, themeProvider, photoClickCallback));
        }
        RadioFrameLayout confusedButton = contentView.findViewById(R.id.feedbackFormSmilesConfusedButton);
        if (confusedButton != null) {
            this.items.add(new RadioItemViewHolder(confusedButton, 2, themeProvider, photoClickCallback));
        }
        RadioFrameLayout happyButton = contentView.findViewById(R.id.feedbackFormSmilesHappyButton);
        if (happyButton != null) {
            this.items.add(new RadioItemViewHolder(happyButton, 3, themeProvider, photoClickCallback));
        }
        RadioFrameLayout inLoveButton = contentView.findViewById(R.id.feedbackFormSmilesInLoveButton);
        if (inLoveButton != null) {
            this.items.add(new RadioItemViewHolder(inLoveButton, 4, themeProvider, photoClickCallback));
        }
    }

    /**
     * Returns the checked positions in list order, as strings. With only the happy button checked
     * the result is {"3"}; with nothing checked it is an empty array.
     */
    public final String[] getSelectedValues() {
        ArrayList checkedValues = new ArrayList();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((RadioItemViewHolder)item).radioFrame.checked) {
                checkedValues.add(String.valueOf(((RadioItemViewHolder)item).position));
            }
        }

        // toArray with an empty array allocates a String array of exactly the right length.
        return (String[])checkedValues.toArray(new String[0]);
    }
}
