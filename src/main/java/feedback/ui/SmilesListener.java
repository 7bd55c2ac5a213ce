package feedback.ui;

/**
 * The rating slider's listener (FormFieldItem creates it for a rating field): a picked value becomes
 * the field's answer, and the page flow hears of the change.
 */
public final class SmilesListener {
    public final FormFieldItem owner;

    public SmilesListener(FormFieldItem owner) {
        this.owner = owner;
    }

    public final void selectValue(int value) {
        owner.result().setFieldValue(value);
        owner.onValueChanged();
        owner.fieldListener().onFieldChanged(owner);
    }
}
