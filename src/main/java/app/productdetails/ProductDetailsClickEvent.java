/*
 * Abstract parent of the product-details click events: attribute, image and obtain-method clicks.
 */
package app.productdetails;

public abstract class ProductDetailsClickEvent extends ClickableEvent {
    public ProductDetailsClickEvent() {
    }
}
