package com.quarovex.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.auth_confirm_code.CodeEditText

/** View binding of layout fragment_confirm_code (written by hand; the build generates no bindings). */
class FragmentConfirmCodeBinding private constructor(
    private val rootView: View,
    val sentPhoneLabel: TextView,
    val verification: CodeEditText,
    val errorText: TextView,
    val confirm: Button,
    val progress: ProgressBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentConfirmCodeBinding(
            view,
            view.findViewById<TextView>(R.id.sentPhoneLabel)!!,
            view.findViewById<CodeEditText>(R.id.verification)!!,
            view.findViewById<TextView>(R.id.errorText)!!,
            view.findViewById<Button>(R.id.confirm)!!,
            view.findViewById<ProgressBar>(R.id.progress)!!
        )
    }
}
