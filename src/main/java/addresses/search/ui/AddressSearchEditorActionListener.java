/*
 * Listener for the address search text field whose one method returns true for every action id, so
 * the TextView treats each action as handled.
 */
package addresses.search.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AddressSearchEditorActionListener implements TextView.OnEditorActionListener {

    // Consumes every editor action.
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return true;
    }
}
