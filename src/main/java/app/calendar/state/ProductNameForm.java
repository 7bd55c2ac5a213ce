/*
 * Immutable ProductAction effect carrying a product name, equal and hashed by that string.
 */
package app.calendar.state;

final public class ProductNameForm extends ProductAction {

    public final String productName;

    public ProductNameForm(String productName) {
        this.productName = productName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductNameForm other)) return false;
        return (productName.equals(other.productName));
    }

    @Override
    public int hashCode() {
        return productName.hashCode();
    }

    @Override
    public String toString() {
        // The text is printed under the label Form, not the class name, so log searches need that
        // shorter prefix.
        return "Form(productName=" + productName + ")";
    }

}
