/*
 * Handles the congratulation sheet's actions: each action is treated as a DeliveryType, passed to
 * the base onAction, and answered by posting ActivityHelper.INSTANCE as an effect.
 */
package app.bonus;

import android.app.Application;

import app.sheet.BaseViewModel;
import app.sheet.ViewAction;

import app.sheet.ViewEffect;

import logging.Logger;

public final class BonusProgramCongratulationViewModel extends BaseViewModel<State, ViewAction, ActivityHelper> {
    public BonusProgramCongratulationViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onAction(ViewAction viewAction) {
        // The cast is unchecked, so an action of any other type throws ClassCastException here.
        handleEvent((DeliveryType) viewAction);
    }

    public final void handleEvent(DeliveryType deliveryType) {
        // A null event throws NullPointerException here, before anything is posted.
        deliveryType.getClass();
        super.onAction(deliveryType);
        if (deliveryType instanceof DeliveryType) {
            postEffect(ActivityHelper.INSTANCE);
        } else {
            Logger.reportUnexpected();
        }
    }
}
