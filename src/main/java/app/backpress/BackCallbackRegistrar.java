/*
 * Declares one method that accepts an OnBackPressedCallback to add.
 */
package app.backpress;

import androidx.activity.OnBackPressedCallback;

public interface BackCallbackRegistrar {
    void addCallback(OnBackPressedCallback qVar);
}
