package app.sheet;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import logging.AppLogger;

public class BaseViewModel extends ViewModel {

    public final MutableLiveData<ViewState> viewStateLiveData;

    public final RatingWrapper effectChannel = new RatingWrapper();

    public ViewState viewState;

    public BaseViewModel(Application application) {
        super();
        this.viewStateLiveData = new MutableLiveData<>();
        // A null application throws NullPointerException after the LiveData is already created.
        application.getClass();
    }

    public void onInit() {
    }

    public void onAction(
            ViewAction viewEvent) {
        AppLogger.INSTANCE.log("viewEvent: " + viewEvent);
    }

    /**
     * Effects travel on their own channel, apart from view state.
     */
    public final void postEffect(ViewEffect effect) {
        effectChannel.setValue(effect);
    }

    /**
     * The field keeps the latest state readable directly, and the LiveData publishes it to
     * observers.
     */
    public final void setViewState(ViewState viewState) {
        this.viewState = viewState;
        viewStateLiveData.setValue(viewState);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AppLogger.INSTANCE.log("onCleared");
    }
}
