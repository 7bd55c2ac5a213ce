/*
 * A Dagger factory that builds one of four rating or option widgets, chosen by the variant. Each
 * get() draws the constructor arguments from four providers, and what each provider must supply
 * depends on the variant: the Field comes from the third provider for variant 0 and from the
 * fourth for every other variant. Each call asks the providers again, so whether results share
 * instances depends on the providers.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.Field;
import javax.inject.Provider;

public final class ViewHolderFactory implements dagger.internal.Factory<Object> {
    public final Provider secondProvider;
    /**
     * 0 selects SmilesRatingHolder, 1 RatingWidget, 2 OptionGroup, and any other value
     * RadioGroupBinder.
     */
    public final int variant;
    public final Provider firstProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ViewHolderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int variant) {
        super();
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override  // dagger.internal.Factory
    public final Object get() {
        // If a provider's type does not match the chosen variant, the cast fails with a
        // ClassCastException here.
        switch (this.variant) {
            case 0: {
                return new SmilesRatingHolder(((CheckedStateProvider)this.firstProvider.get()), ((ThemeProvider)this.secondProvider.get()), ((Field)this.thirdProvider.get()), ((ActionCallback)this.fourthProvider.get()));
            }
            case 1: {
                return new RatingWidget(((RatingWrapperBinding)this.firstProvider.get()), ((ThemeProvider)this.secondProvider.get()), ((SmilesListener)this.thirdProvider.get()), ((Field)this.fourthProvider.get()));
            }
            case 2: {
                return new OptionGroup(((CheckLayoutBinding)this.firstProvider.get()), ((ThemeProvider)this.secondProvider.get()), ((ActionCallback)this.thirdProvider.get()), ((Field)this.fourthProvider.get()));
            }
            default: {
                return new RadioGroupBinder(((RadioLayoutBinding)this.firstProvider.get()), ((ThemeProvider)this.secondProvider.get()), ((ActionCallback)this.thirdProvider.get()), ((Field)this.fourthProvider.get()));
            }
        }
    }
}
