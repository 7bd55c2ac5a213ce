package promotions.ui;

import navigation.Router;

/**
 * Navigation contract for promotions. It declares no members beyond Router.
 */
public interface PromotionsRouter extends Router {}
