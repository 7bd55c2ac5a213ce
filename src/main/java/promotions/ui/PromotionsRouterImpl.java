package promotions.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import banners.BonusStateFlowSource;

import java.util.HashMap;

import androidx.navigation.NavController;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import app.catalog.events.PromotionDetailsFragmentArgs;

import ru.zenvenix.R;

import app.state4.UiUtils;

public final class PromotionsRouterImpl extends AppNavigator implements PromotionsRouter {

    /**
     * Kept in this class as well as passed to the superclass, so that openDetails can navigate
     * with it directly.
     */
    public final NavController navController;

    public PromotionsRouterImpl(@NonNull BonusStateFlowSource authGateFacade, @NonNull NavigationViewModel navigationViewModel, @NonNull NavController navController) {
        super(authGateFacade, navigationViewModel, navController);
        this.navController = navController;
    }

    /**
     * Открывает экран деталей акции.
     * @param promotionId id акции
     * @param isDeeplink true — переход из диплинка, false — обычный клик
     */
    public void openDetails(@NonNull String promotionId, boolean isDeeplink) {
        // The keys must match the argument names that PromotionDetailsFragmentArgs reads:
        // promotionId and isDeeplink.
        HashMap map = new HashMap();
        map.put("promotionId", promotionId);
        map.put("isDeeplink", isDeeplink);
        Bundle args = new PromotionDetailsFragmentArgs(map).toBundle();
        // navController must currently be able to resolve this action id; UiUtils.navigateTo logs
        // and drops a route it cannot resolve.
        UiUtils.navigateTo(
                navController,
                R.id.action_nav_promotions_screen_to_promotion_details_fragment,
                args,
                null
        );
    }
}
