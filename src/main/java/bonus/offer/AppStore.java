/*
 * View model that hands each action to the base class. Only the INITIAL action then posts the
 * DEFAULT effect; every other action is logged as unhandled.
 */
package bonus.offer;

import android.app.Application;

import app.sheet.BaseViewModel;

import logging.Logger;

public final class AppStore extends BaseViewModel<StateData, StateObserverListener, ViewModelFactory2> {

    public AppStore(Application application) {
        super(application);
    }

    @Override
    public final void onAction(StateObserverListener viewAction) {
        handleState(viewAction);
    }

    public void handleState(StateObserverListener event) {
        // A null action throws NullPointerException here, before the base class sees it.
        event.getClass();
        // Base handling always runs before any effect is posted.
        super.onAction(event);
        if (event.equals(StateObserverListener.INITIAL)) {
            postEffect(ViewModelFactory2.DEFAULT);
        } else {
            Logger.logUnhandled();
        }
    }
}
