package addresses.search.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import reflection.PropertyRef;

import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment;

public final class AddressSearchEditorActionListener implements TextView.OnEditorActionListener {

    // Consumes every editor action.
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PropertyRef[] properties = AddressSearchFragment.properties;
        // Returning true for every action id means the editor's default handling never runs.
        return true;
    }
}
