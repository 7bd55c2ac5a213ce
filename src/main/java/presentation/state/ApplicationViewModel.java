package presentation.state;

import android.app.Application;

import app.sheet.BaseViewModel;

public final class ApplicationViewModel extends BaseViewModel {
  /**
   * Hands the Application to BaseViewModel unchanged.
   */
  public ApplicationViewModel(Application application) {
    super(application);
  }
}
