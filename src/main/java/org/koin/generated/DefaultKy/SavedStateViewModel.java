/*
 * ViewModel carrying a mutable Bundle field, null until something assigns it.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;

public final class SavedStateViewModel extends androidx.lifecycle.ViewModel {
   public Bundle savedState;
}
