/*
 * Immutable holder for a single FormFieldItem, fixed at construction.
 */
package feedback.ui;

public final class ModelHolder {
    public final FormFieldItem model;

    public ModelHolder(FormFieldItem formFieldItem) {
        this.model = formFieldItem;
    }
}
