package app.selnerex;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;

import app.calendar.state.CloseEffect;
import app.calendar.state.ConfirmClicked;
import app.calendar.state.FormEvent;
import app.calendar.state.FormListState;
import app.calendar.state.OnFormItem;
import app.dosage.DosageForm;
import app.sheet.BaseViewModel;
import app.sheet.ViewAction;
import app.util.Logger;

/**
 * Backs the dosage-form picker. It holds one row per form, at most one selected, and a confirm
 * button enabled only after a pick.
 */
public final class SelneRexViewModel extends BaseViewModel {

    public SelneRexViewModel(Application application) {
        super(application);
        DosageForm.Companion.getClass();

        // Starts with every form unselected, the button disabled, and loading off.
        Iterable collectionUtils = (Iterable) rj.n_2.h1(DosageForm.entries);

        ArrayList dataFlow = new ArrayList(rj.o_2.i0(collectionUtils, 10));

        Iterator iterator = collectionUtils.iterator();

        while (iterator.hasNext()) {
            DosageForm element = (DosageForm) iterator.next();
            dataFlow.add(new FormSelection(element, false));
        }

        FormListState formListState = new FormListState();

        formListState.formsNameList = dataFlow;
        formListState.isButtonEnabled = false;
        formListState.isLoading = false;

        setState(formListState);
    }

    @Override
    public void dispatch(ViewAction viewAction) {
        // Any action that is not a FormEvent makes this cast throw ClassCastException.
        handleEvent((FormEvent) viewAction);
    }

    public void handleEvent(FormEvent taskViewEvent) {
        taskViewEvent.getClass();

        // The base class sees every event before the form-specific handling below.
        super.dispatch(taskViewEvent);

        if (taskViewEvent instanceof OnFormItem) {

            FormListState viewState = (FormListState) viewStateLiveData.e();

            FormListState formListState = null;

            // When the live data holds no value, setState receives null below.
            if (viewState != null) {

                FormListState viewState2 = (FormListState) super.viewState;

                if (viewState2 == null) {
                    // Without a current state there is nothing to rebuild, so setState is skipped.
                    return;
                }

                Iterable collectionUtils = viewState2.formsNameList;

                ArrayList dataFlow = new ArrayList(rj.o_2.i0(collectionUtils, 10));

                Iterator iterator = collectionUtils.iterator();

                // Only the clicked form stays selected.
                while (iterator.hasNext()) {
                    DosageForm name = ((FormSelection) iterator.next()).dosageForm;

                    boolean selected2;

                    // Compared by reference. Picking the already selected form keeps it selected,
                    // so a second click never deselects it.
                    if (name == ((OnFormItem) taskViewEvent).form) {
                        selected2 = true;
                    } else {
                        selected2 = false;
                    }

                    name.getClass();

					dataFlow.add(new FormSelection(name, selected2));
                }

                // The live state object is changed in place and then passed back to setState.
                viewState.formsNameList = dataFlow;
                viewState.isButtonEnabled = true;

                formListState = viewState;
            }
            setState(formListState);

        } else if (taskViewEvent instanceof ConfirmClicked) {
            // Confirm only closes the sheet. MedicineFormAction stores the chosen form before
            // sending it.
            sendEffect(CloseEffect.INSTANCE);
        } else {
            Logger.unhandled();
        }
    }
}
