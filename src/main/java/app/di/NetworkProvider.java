package app.di;

import feedback.ui.ModelHolder;
import feedback.ui.NpsLayoutBinding;
import feedback.ui.RatingSliderController;
import feedback.ui.ThemeProvider;

/**
 * Creates network and chat dependencies, chosen by {@link #caseId}, from up to three sources. The
 * chat cases 0–2 and their constructors are in NetworkProvider.2.java until their classes come in;
 * the default case makes the feedback form's NPS slider.
 */
public final class NetworkProvider implements dagger.internal.Factory<Object> {
    /**
     * The two dedicated constructors set 0 and 1. Other values come from the four-argument
     * constructor, and anything above 2 takes the default branch.
     */
    public final int caseId;
    public final Object dependency;
    public final dagger.internal.Factory dependencyProvider;
    public final javax.inject.Provider provider;

    @Override
    public final Object get() {
        int i = this.caseId;
        switch (i) {
            default:
                // In this branch all three sources are instance factories of the NPS field's
                // binding, the theme and the field's holder.
                NpsLayoutBinding binding = (NpsLayoutBinding) this.provider.get();
                ThemeProvider config = (ThemeProvider) ((javax.inject.Provider) this.dependency).get();
                ModelHolder model = (ModelHolder) this.dependencyProvider.get();
                return new RatingSliderController(binding, config, model);
        }
    }

    /**
     * Note the argument order: the second provider goes to dependency and the third to
     * dependencyProvider.
     */
    public NetworkProvider(javax.inject.Provider activityRef, javax.inject.Provider activityRef2, dagger.internal.Factory dependencyProvider, int i) {
        this.caseId = i;
        this.provider = activityRef;
        this.dependency = activityRef2;
        this.dependencyProvider = dependencyProvider;
    }
}
