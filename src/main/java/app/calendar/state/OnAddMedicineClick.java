/*
 * Immutable product-click action carrying a product name string, which supplies both its equality
 * and its hash.
 */
package app.calendar.state;

final public class OnAddMedicineClick extends ProductClickAction {

    public final String productName;

    public OnAddMedicineClick(String productName) {
        this.productName = productName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof OnAddMedicineClick other)) return false;

        // String.equals compares the text, so equal names held in distinct String objects still
        // match.
        return (productName.equals(other.productName));
    }

    @Override
    public int hashCode() {
        return productName.hashCode();
    }

    @Override
    public String toString() {
        return "OnAddMedicineClick(productName=" + productName + ")";
    }

}
