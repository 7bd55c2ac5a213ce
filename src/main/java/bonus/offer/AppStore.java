package bonus.offer;

import android.app.Application;

import app.sheet.BaseViewModel;

import app.sheet.ViewAction;

import logging.Logger;

public final class AppStore extends BaseViewModel {

    public AppStore(Application application) {
        super(application);
    }

    @Override
    public final void onAction(ViewAction viewAction) {
        // Every action is cast to StateObserverListener, so any other ViewAction type throws
        // ClassCastException.
        handleState((StateObserverListener) viewAction);
    }

    public void handleState(StateObserverListener event) {
        event.getClass();
        super.onAction(event);
        // Only INITIAL posts the DEFAULT effect. Every other event still reaches the base class
        // and is then logged as unhandled.
        if (event.equals(StateObserverListener.INITIAL)) {
            postEffect(ViewModelFactory2.DEFAULT);
        } else {
            Logger.logUnhandled();
        }
    }
}
