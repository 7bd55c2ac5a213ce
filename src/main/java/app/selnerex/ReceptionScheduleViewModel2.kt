/*
 * Holds the dosage form state. On creation it publishes a visible DosageState with an empty value
 * and empty list, then launches a load of the stored reminder's dosage. Unit clicks and value
 * edits change that state, and each change is followed by updateValidity. updateValidity publishes
 * a new DosageState whose isValid needs both a selected unit and a non-blank value. Submitting
 * only posts the Submit effect.
 */
package app.selnerex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sheet.BaseViewModel
import kotlinx.coroutines.launch
import app.calendar.state.DosageState
import app.calendar.state.FormAction
import app.calendar.state.FormEffect
import app.calendar.state.OnDosageChanged
import app.calendar.state.OnFormItemClicked
import app.calendar.state.OnFormSubmitted
import app.calendar.state.Submit
import app.selnerex.enums.DosageUnit
import logging.Logger

class ReceptionScheduleViewModel2(
    val selneRexId: Long,
    application: Application,
    val repository: SelneRexDependencies
) : BaseViewModel<DosageState, FormAction, FormEffect>(application) {

    init {
        val state = DosageState("",emptyList(),false)
        state.visible = true
        setViewState(state)
        viewModelScope.launch { loadDosages() }
    }

    /**
     * Kind 18's load (ResumableStateLambda.2's kind 18 is another version's DosageViewModel): every unit as a row,
     * the stored reminder's unit selected and its dosage in the field; -1 (no stored reminder) selects none.
     */
    private suspend fun loadDosages() {
        // When the id is -1 the repository is not called, so the value field starts empty.
        val reminder = if (selneRexId == -1L) null else repository.selectMedicine(selneRexId)
        // If no state is present the load ends silently. init sets a state before launching, so
        // this normally passes.
        val state = viewStateLiveData.value ?: return
        // There is one row per DosageUnit entry, and a row is selected when its unit equals the
        // stored reminder's unit.
        state.dosageNameList = DosageUnit.entries.map { DosageItem(it, it == reminder?.dosageUnit) }
        state.dosageValue = reminder?.dosage.orEmpty()
        setViewState(state)
        updateValidity()
    }

    override fun onAction(action: FormAction) {
        super.onAction(action)
        when (action) {
            is OnFormItemClicked -> {

                // If there is no list yet, the return inside let leaves onAction, so neither
                // setViewState nor updateValidity runs.
                setViewState(viewStateLiveData.value?.let { state ->
                    val dosageList = viewState?.dosageNameList ?: return
                    state.apply {
                        // Rows whose unit equals the clicked unit become selected and all others
                        // are deselected, so a click replaces the earlier choice instead of adding
                        // to it.
                        dosageNameList = dosageList.map { item -> DosageItem.copy(item, item.dosageUnit == action.dosageUnit) }
                    }
                })
                updateValidity()
            }
            is OnFormSubmitted -> {
                // Submit is posted without reading isValid or any other part of the state.
                postEffect(Submit)
            }
            is OnDosageChanged -> {
                val state = viewStateLiveData.value?.let {
                    it.apply {
                        // The existing state object is changed in place and then republished.
                        dosageValue = action.dosageValue
                    }
                }
                setViewState(state)
                updateValidity()
            }
            else -> {

                Logger.logUnhandled()
            }
        }
    }

    private fun updateValidity() {

        // A missing state or list counts as nothing selected.
        val isItemSelected = viewState?.dosageNameList?.any{dosage -> dosage.isSelected} ?: false


        // A blank value is invalid: "  " gives false and "5" gives true.
        val isDosageValid = viewState?.dosageValue.isNullOrBlank().not()


        with(viewState) {

            // The value and list are copied into a new DosageState object. When viewState is null,
            // null is published.
            setViewState(this?.let {
                DosageState(
                    dosageValue = it.dosageValue,
                    dosageNameList = it.dosageNameList,
                    isValid = isItemSelected && isDosageValid ,
                )
            })
        }

    }

}
