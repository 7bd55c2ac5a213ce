package promotions.ui;

import app.navigation.AuthCallback;

/**
 * Navigation contract for promotions: the app navigator's routes (AuthCallback) and the promotion's details.
 */
public interface PromotionsRouter extends AuthCallback {
    void openDetails(String promotionId, boolean isDeeplink);
}
