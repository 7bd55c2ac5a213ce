/*
 * Abstract parent of the product-details screen events for the catalog, detail image and store
 * selection.
 */
package app.productdetails;

public abstract class ProductDetailsEvent extends ScreenEvent {
    public ProductDetailsEvent() {
    }
}
