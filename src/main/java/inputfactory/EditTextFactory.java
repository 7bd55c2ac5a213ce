package inputfactory;

import androidx.appcompat.widget.AppCompatEditText;

import javax.inject.Provider;

import feedback.shared.sdk.api.network.entities.Field;
import feedback.ui.FieldEditTextStyler;
import feedback.ui.IndexedItem;
import feedback.ui.ThemeProvider;

/**
 * The factory of a text field's styler (FieldEditTextStyler) over its edit text, the field, the theme
 * and the field item's text-change target; {@link #kind} is the factory kind it was made as.
 */
public final class EditTextFactory implements dagger.internal.Factory<Object> {
    public final Provider editTextProvider;
    public final Provider fieldProvider;
    public final Provider themeProvider;
    public final Provider updaterProvider;
    public final int kind;

    public EditTextFactory(Provider editTextProvider, Provider fieldProvider, Provider themeProvider, Provider updaterProvider, int kind) {
        this.editTextProvider = editTextProvider;
        this.fieldProvider = fieldProvider;
        this.themeProvider = themeProvider;
        this.updaterProvider = updaterProvider;
        this.kind = kind;
    }

    @Override  // dagger.internal.Factory
    public final Object get() {
        return new FieldEditTextStyler((AppCompatEditText) editTextProvider.get(), (Field) fieldProvider.get(), (ThemeProvider) themeProvider.get(), (IndexedItem) updaterProvider.get());
    }
}
