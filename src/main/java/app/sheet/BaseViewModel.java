/*
 * Generic base for MVI view models. setViewState keeps the latest state in a field and pushes it
 * to viewStateLiveData. postEffect sends one-off effects through effectChannel. onAction only logs
 * the action, so subclasses override it to react to actions.
 */
package app.sheet;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import logging.AppLogger;

/**
 * The base of the MVI view models: S the view state, A the actions handed to onAction, E the effects.
 */
public class BaseViewModel<S extends ViewState, A extends ViewAction, E extends ViewEffect> extends ViewModel {

    public final MutableLiveData<S> viewStateLiveData;

    public final RatingWrapper effectChannel = new RatingWrapper();

    public S viewState;

    public BaseViewModel(Application application) {
        super();
        this.viewStateLiveData = new MutableLiveData<>();
        application.getClass();
    }

    public void onInit() {
    }

    public void onAction(
            A viewEvent) {
        AppLogger.INSTANCE.log("viewEvent: " + viewEvent);
    }

    public final void postEffect(E effect) {
        effectChannel.setValue(effect);
    }

    public final void setViewState(S viewState) {
        // The field is updated before setValue, so an observer that reads viewState during
        // dispatch sees the new state. MutableLiveData.setValue must be called on the main thread.
        this.viewState = viewState;
        viewStateLiveData.setValue(viewState);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.INSTANCE.log("onCleared");
    }
}
