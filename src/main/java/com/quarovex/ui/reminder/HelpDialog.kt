package com.quarovex.ui.reminder

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R

/** Shown on the reminders' schedule tab the first time: how to mark an intake. */
class HelpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.button_schedule)
            .setMessage(R.string.reminders_help)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = HelpDialog()

        fun tag(): String = HelpDialog::class.java.simpleName
    }
}
