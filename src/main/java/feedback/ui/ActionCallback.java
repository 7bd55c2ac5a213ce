package feedback.ui;

/**
 * The change callback the feedback form hands to its field widgets: FormFieldItem creates it by
 * kind (0 stars, 1 check group, 4 radio group, 5 smiles) and PrivacyController with kind 3.
 * {@link #owner} is the object it serves. For a field item, {@link #onChanged()} makes the
 * widget's selection the field's answer (none when nothing is picked) and tells the page flow.
 */
public final class ActionCallback {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onChanged() {
        if (!(owner instanceof FormFieldItem)) {
            // Kind 3's owner, the privacy block, is out of the build.
            return;
        }
        FormFieldItem item = (FormFieldItem) owner;
        Object value;
        switch (kind) {
            case 0: {
                // Stars are answered 1 to 5; -1 is no pick.
                int index = item.getStarsGroup().selectedIndex;
                value = index == -1 ? null : Integer.valueOf(index + 1);
                break;
            }
            case 1: {
                String[] ids = item.getCheckGroup().getSelectedOptionIds();
                value = ids.length == 0 ? null : ids;
                break;
            }
            case 4: {
                String[] ids = item.getRadioGroup().getSelectedIds();
                value = ids.length == 0 ? null : ids[0];
                break;
            }
            default: {
                // Smiles are answered by position, 0 (angry) to 4 (in love).
                String[] values = item.getSmilesGroup().getSelectedValues();
                value = values.length == 0 ? null : Integer.valueOf(values[0]);
                break;
            }
        }
        item.result().setFieldValue(value);
        item.onValueChanged();
        item.fieldListener().onFieldChanged(item);
    }
}
