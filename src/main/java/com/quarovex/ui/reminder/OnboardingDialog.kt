package com.quarovex.ui.reminder

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R

/** Shown on the reminders' medication tab the first time: what reminders do. */
class OnboardingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_reminders)
            .setMessage(R.string.reminders_onboarding)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun newInstance() = OnboardingDialog()

        fun tag(): String = OnboardingDialog::class.java.simpleName
    }
}
