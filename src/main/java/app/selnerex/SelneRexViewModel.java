/*
 * View model for the dosage-form picker. It starts with every DosageForm entry listed unselected,
 * the button flag off and loading off. Selecting a form (OnFormItem) rebuilds the list so the
 * clicked form is the selected one and turns the button flag on. ConfirmClicked posts CloseEffect,
 * which MedicineFormAction relies on after storing the form, and any other event is logged as
 * unhandled. Actions coming in through onAction are routed into handleEvent.
 */
package app.selnerex;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;

import app.calendar.state.CloseEffect;
import app.calendar.state.ConfirmClicked;
import app.calendar.state.FormItemEvent;
import app.calendar.state.FormListState;
import app.calendar.state.OnFormItem;
import app.calendar.state.ReminderAction;
import app.selnerex.enums.DosageForm;
import app.sheet.BaseViewModel;
import logging.Logger;

public final class SelneRexViewModel extends BaseViewModel<FormListState, FormItemEvent, ReminderAction> {

    public SelneRexViewModel(Application application) {
        super(application);
        Iterable collectionUtils = DosageForm.getEntries();

        // 10 is only the initial capacity; the list grows to however many entries DosageForm has.
        ArrayList dataFlow = new ArrayList(10);

        Iterator iterator = collectionUtils.iterator();

        while (iterator.hasNext()) {
            DosageForm element = (DosageForm) iterator.next();
            dataFlow.add(new FormSelection(element, false));
        }

        FormListState formListState = new FormListState();

        formListState.formsNameList = dataFlow;
        formListState.isButtonEnabled = false;
        formListState.isLoading = false;

        setViewState(formListState);
    }

    @Override
    public void onAction(FormItemEvent viewAction) {
        handleEvent(viewAction);
    }

    public void handleEvent(FormItemEvent taskViewEvent) {
        taskViewEvent.getClass();

        // The base class is called with every event before this class reacts to it.
        super.onAction(taskViewEvent);

        if (taskViewEvent instanceof OnFormItem) {

            FormListState viewState = viewStateLiveData.getValue();

            FormListState formListState = null;

            if (viewState != null) {

                // The list is rebuilt from the base class's viewState field, and the result is
                // written into the object read from viewStateLiveData.
                FormListState currentState = super.viewState;

                if (currentState == null) {
                    return;
                }

                Iterable collectionUtils = currentState.formsNameList;

                ArrayList dataFlow = new ArrayList(10);

                Iterator iterator = collectionUtils.iterator();

                // Only the clicked form stays selected.
                while (iterator.hasNext()) {
                    DosageForm name = ((FormSelection) iterator.next()).dosageForm;

                    boolean selected2;

                    // Forms are enum constants compared by identity, so picking B from [A
                    // selected, B unselected] yields [A false, B true].
                    if (name == ((OnFormItem) taskViewEvent).form) {
                        selected2 = true;
                    } else {
                        selected2 = false;
                    }

                    name.getClass();

					dataFlow.add(new FormSelection(name, selected2));
                }

                viewState.formsNameList = dataFlow;
                viewState.isButtonEnabled = true;

                formListState = viewState;
            }
            setViewState(formListState);

        } else if (taskViewEvent instanceof ConfirmClicked) {
            postEffect(CloseEffect.INSTANCE);
        } else {
            Logger.INSTANCE.unhandled();
        }
    }
}
