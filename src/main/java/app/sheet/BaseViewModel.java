package app.sheet;

import android.app.Application;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.l0_2;

import logging.AppLogger;

public class BaseViewModel extends j1_2 {

    public final l0_2 viewStateLiveData;

    public final RatingWrapper effectChannel = new RatingWrapper();

    public ViewState viewState;

    public BaseViewModel(Application application) {
        super();
        this.viewStateLiveData = new l0_2();
        // A null application throws NullPointerException after the LiveData is already created.
        application.getClass();
    }

    public void onInit() {
    }

    public void onViewEvent(
            ViewAction viewEvent) {
        AppLogger.INSTANCE.log("viewEvent: " + viewEvent);
    }

    /**
     * Effects travel on their own channel, apart from view state.
     */
    public final void postEffect(ViewEffect effect) {
        effectChannel.o(effect);
    }

    /**
     * The field keeps the latest state readable directly, and the LiveData publishes it to
     * observers.
     */
    public final void setViewState(ViewState viewState) {
        this.viewState = viewState;
        viewStateLiveData.o(viewState);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.INSTANCE.log("onCleared");
    }
}
