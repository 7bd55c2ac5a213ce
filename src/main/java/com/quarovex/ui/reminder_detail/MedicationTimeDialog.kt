package com.quarovex.ui.reminder_detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Shown once a new reminder is saved: add another (true) or leave (false), through [result]. */
class MedicationTimeDialog : DialogFragment() {

    private val result = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun result(): Flow<Boolean> = result

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.reminder_saved)
            .setPositiveButton(R.string.button_add_another) { _, _ -> result.tryEmit(true) }
            .setNegativeButton(R.string.button_done_label) { _, _ -> result.tryEmit(false) }
            .create()

    companion object {
        fun create() = MedicationTimeDialog()

        fun tag(): String = MedicationTimeDialog::class.java.simpleName
    }
}
