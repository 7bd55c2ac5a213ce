/*
 * List item carrying a long timeOfTacking, a products list and an isEditable flag. Equality
 * compares all three, the list by its own equals. hashCode folds them with 31, so time 0, an empty
 * list (hash 1) and editable true give (0 * 31 + 1) * 31 + 1231 = 1262.
 */
package app.selnerex;

import java.util.ArrayList;

public final class Scheduler extends FieldTransform {
    public final long timeOfTacking;
    public final ArrayList products;
    public final boolean isEditable;

    public Scheduler(long timeOfTacking, ArrayList products, boolean isEditable) {
        this.timeOfTacking = timeOfTacking;
        this.products = products;
        this.isEditable = isEditable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scheduler)) {
            return false;
        }
        Scheduler scheduler = (Scheduler) other;
        return this.timeOfTacking == scheduler.timeOfTacking && this.products.equals(scheduler.products) && this.isEditable == scheduler.isEditable;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isEditable) + ((this.products.hashCode() + (Long.hashCode(this.timeOfTacking) * 31)) * 31);
    }

    public String toString() {
        return "Scheduler(timeOfTacking=" + this.timeOfTacking + ", products=" + this.products + ", isEditable=" + this.isEditable + ")";
    }
}
