/*
 * BaseViewModel bound to DataState for state, ViewAction for actions and LevelsEffect for effects;
 * its only code forwards the application to the superclass.
 */
package presentation.state;

import android.app.Application;

import app.sheet.BaseViewModel;
import app.sheet.ViewAction;
import bonuslevels.LevelsEffect;

public final class ApplicationViewModel extends BaseViewModel<DataState, ViewAction, LevelsEffect> {
  public ApplicationViewModel(Application application) {
    super(application);
  }
}
