/*
 * Abstract subclass of BaseAdapterLayer that declares nothing of its own.
 */
package app.promotions;

public abstract class BasePromotionsAdapter extends BaseAdapterLayer {
}
