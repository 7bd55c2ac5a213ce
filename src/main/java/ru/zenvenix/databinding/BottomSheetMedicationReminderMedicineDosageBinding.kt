package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of bottom_sheet_medication_reminder_medicine_dosage (the reminder's dosage sheet). */
class BottomSheetMedicationReminderMedicineDosageBinding private constructor(
    private val rootView: LinearLayout,
    val etDosageInput: EditText,
    val nextButton: ButtonView,
    val rvUnitOfMeasurement: RecyclerView,
    val toolbar: ToolbarView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetMedicationReminderMedicineDosageBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_medication_reminder_medicine_dosage, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(root: View): BottomSheetMedicationReminderMedicineDosageBinding = BottomSheetMedicationReminderMedicineDosageBinding(
            root as LinearLayout,
            find(root, R.id.et_dosage_input),
            find(root, R.id.next_button),
            find(root, R.id.rv_unit_of_measurement),
            find(root, R.id.toolbar),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
