/*
 * A ViewModel that only keeps the AppConfig passed to its constructor in a public field.
 */
package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModel;

public final class ScopedViewModel extends ViewModel {
   public final AppConfig viewModel;

   public ScopedViewModel(AppConfig viewModel) {
      this.viewModel = viewModel;
   }
}
