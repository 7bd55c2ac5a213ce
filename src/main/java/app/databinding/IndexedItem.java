/*
 * Immutable pair of a ContactFormBinding and its int index.
 */
package app.databinding;

public final class IndexedItem {
    public final int index;
    public final ContactFormBinding item;

    public IndexedItem(ContactFormBinding item, int index) {
        this.index = index;
        this.item = item;
    }
}
