/*
 * Pairs a form field with its integer position, both fixed at construction.
 */
package feedback.ui;

public final class IndexedItem {
   public final int index;
   public final FormFieldBase item;

   public IndexedItem(FormFieldBase item, int index) {
      this.index = index;
      this.item = item;
   }
}
