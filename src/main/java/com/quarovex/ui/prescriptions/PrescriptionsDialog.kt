package com.quarovex.ui.prescriptions

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R

/** How prescriptions work: a product sold on prescription is found by the prescription's active ingredient. */
class PrescriptionsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_recipes)
            .setMessage(R.string.label_prescriptions_help)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun tag(): String = PrescriptionsDialog::class.java.simpleName
    }
}
