package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import feedback.ui.FieldEditTextStyler;
import feedback.ui.FormFieldBase;
import feedback.ui.FormFieldItem;
import feedback.ui.IndexedItem;

/**
 * One watcher class serves many screens. kind fixes both the target type it is cast to and which
 * callback acts, so kind and target must be passed as a matching pair. Kind 10 is the feedback
 * form's text field; the other kinds (search fields of other versions' screens) are in
 * SearchTextWatcher.2.java until their classes come in.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 10:
                IndexedItem fieldValueUpdater = ((FieldEditTextStyler) this.target).updater;
                String text = String.valueOf(charSequence);
                // Both branches do the same thing (index 0 the comment, 1 the e-mail). Empty text is
                // stored as null, never as "", and the field's error is updated before the listener
                // is told.
                switch (fieldValueUpdater.index) {
                    case 0:
                        int length = text.length();
                        FormFieldBase formFieldBase = (FormFieldItem) fieldValueUpdater.item;
                        if (length == 0) {
                            formFieldBase.result().setFieldValue(null);
                        } else {
                            formFieldBase.result().setFieldValue(text);
                        }
                        formFieldBase.onValueChanged();
                        formFieldBase.fieldListener().onFieldChanged(formFieldBase);
                        return;
                    default:
                        int length2 = text.length();
                        FormFieldBase formFieldBase2 = (FormFieldItem) fieldValueUpdater.item;
                        if (length2 == 0) {
                            formFieldBase2.result().setFieldValue(null);
                        } else {
                            formFieldBase2.result().setFieldValue(text);
                        }
                        formFieldBase2.onValueChanged();
                        formFieldBase2.fieldListener().onFieldChanged(formFieldBase2);
                        return;
                }
            default:
                return;
        }
    }
}
