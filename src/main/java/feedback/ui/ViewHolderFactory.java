package feedback.ui;

import feedback.shared.sdk.api.network.entities.Field;
import inject.Dependencies;
import suppliers.Provider2;

/**
 * One provider class builds four holder types, chosen by variant. The meaning of each dependency
 * slot depends on the variant.
 */
public final class ViewHolderFactory implements Provider2 {
    public final Dependencies secondProvider;
    public final int variant;
    public final Dependencies firstProvider;
    public final Dependencies thirdProvider;
    public final Dependencies fourthProvider;

    public ViewHolderFactory(Dependencies dependencies3, Dependencies provider, Dependencies dependencies, Dependencies dependencies2, int i) {
        super();
        this.variant = i;
        // Parameters fill the slots in order: the first parameter goes to firstProvider, the last
        // dependency to fourthProvider.
        this.firstProvider = dependencies3;
        this.secondProvider = provider;
        this.thirdProvider = dependencies;
        this.fourthProvider = dependencies2;
    }

    @Override  // inject.Provider2
    public final Object get() {
        // Variant 0 builds smiles, 1 a rating widget and 2 an option group; any other value builds
        // a radio group binder. Field sits in slot three for variant 0 but slot four for the rest.
        // Slots wired for another variant fail with ClassCastException.
        switch (this.variant) {
            case 0: {
                return new SmilesRatingHolder(((CheckedStateProvider)this.firstProvider.value), ((ThemeProvider)this.secondProvider.value), ((Field)this.thirdProvider.value), ((ActionCallback)this.fourthProvider.value));
            }
            case 1: {
                return new RatingWidget(((RatingHolder)this.firstProvider.value), ((ThemeProvider)this.secondProvider.value), ((SmilesListener)this.thirdProvider.value), ((Field)this.fourthProvider.value));
            }
            case 2: {
                return new OptionGroup(((CheckLayoutBinding)this.firstProvider.value), ((ThemeProvider)this.secondProvider.value), ((ActionCallback)this.thirdProvider.value), ((Field)this.fourthProvider.value));
            }
            default: {
                return new RadioGroupBinder(((RadioLayoutBinding)this.firstProvider.value), ((ThemeProvider)this.secondProvider.value), ((ActionCallback)this.thirdProvider.value), ((Field)this.fourthProvider.value));
            }
        }
    }
}
