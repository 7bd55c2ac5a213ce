package app.catalog.events;

import navigation.Router;
import promotions.ui.PromotionsRouter;
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment;

/**
 * One callback class serves several actions; the variant fixed at construction picks the branch.
 */
public final class PromotionDetailsActionRunner implements kotlin.jvm.functions.Function0 {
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
                int marker = PromotionDetailsFragment.initMarker;
                // Variant 0 hands the fragment's navigation args over as a single parameter; every
                // other variant returns unit.
                Object[] parameters = {(PromotionDetailsFragmentArgs) fragment.navArgs.getValue()};
                return new ur.a_2(rj.m_2.f1(parameters));
            }
            case 1: {
                int marker = PromotionDetailsFragment.initMarker;
                fragment.getViewModel().dispatch(ActionCallback.INSTANCE);
                return unit;
            }
            case 2: {
                int marker = PromotionDetailsFragment.initMarker;
                fragment.getViewModel().dispatch(PromotionDetailsEvent.INSTANCE);
                return unit;
            }
            // Variant 3 and every unlisted variant end in onCancel; AppBarOffsetListener passes 3
            // and 4.
            case 3: {
                int marker = PromotionDetailsFragment.initMarker;
                ((PromotionsRouter) (Router) ((kotlin.Lazy) fragment.filterStateLazy).getValue()).onCancel();
                return unit;
            }
            default: {
                int marker = PromotionDetailsFragment.initMarker;
                ((PromotionsRouter) (Router) ((kotlin.Lazy) fragment.filterStateLazy).getValue()).onCancel();
                return unit;
            }
        }
    }
}
