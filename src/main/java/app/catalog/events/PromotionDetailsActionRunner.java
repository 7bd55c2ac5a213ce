/*
 * One Function0 class serves several promotion details callbacks, with the branch chosen by the
 * variant fixed at construction. Variants 1 and 2 send the ActionCallback and SortRequest
 * singletons to the fragment's view model. Variant 3 and every other value call the router's
 * onCancel. All of these return Unit.
 */
package app.catalog.events;

import promotions.ui.PromotionsRouter;
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment;

public final class PromotionDetailsActionRunner implements kotlin.jvm.functions.Function0 {
    /**
     * Values outside 0 to 3 fall to the default branch.
     */
    public final int variant;
    public final PromotionDetailsFragment fragment;

    public PromotionDetailsActionRunner(PromotionDetailsFragment promotionDetailsFragment, int variant) {
        this.variant = variant;
        this.fragment = promotionDetailsFragment;
    }

    @Override
    public Object invoke() {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PromotionDetailsFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // Variant 0 alone returns a Koin ParametersHolder wrapping the fragment's nav args
                // instead of Unit.
                Object[] parameters = {fragment.getNavArgs()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(parameters);
            }
            case 1: {
                fragment.getViewModel().onAction(ActionCallback.INSTANCE);
                return unit;
            }
            case 2: {
                fragment.getViewModel().onAction(SortRequest.INSTANCE);
                return unit;
            }
            case 3: {
                fragment.getPromotionsRouter().onCancel();
                return unit;
            }
            default: {
                fragment.getPromotionsRouter().onCancel();
                return unit;
            }
        }
    }
}
