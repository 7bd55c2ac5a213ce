package com.quarovex.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_auth (written by hand; the build generates no bindings). */
class FragmentAuthBinding private constructor(
    private val rootView: View,
    val authLabel: TextView,
    val phone: EditText,
    val confirm: Button,
    val progress: ProgressBar,
    val orLabel: TextView,
    val authenticationServices: View,
    val yandexId: View,
    val vkId: View,
    val frequencyLabel: TextView,
    val agreement: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentAuthBinding(
            view,
            view.findViewById<TextView>(R.id.authLabel)!!,
            view.findViewById<EditText>(R.id.phone)!!,
            view.findViewById<Button>(R.id.confirm)!!,
            view.findViewById<ProgressBar>(R.id.progress)!!,
            view.findViewById<TextView>(R.id.orLabel)!!,
            view.findViewById<View>(R.id.authenticationServices)!!,
            view.findViewById<View>(R.id.yandexId)!!,
            view.findViewById<View>(R.id.vkId)!!,
            view.findViewById<TextView>(R.id.frequencyLabel)!!,
            view.findViewById<TextView>(R.id.agreement)!!
        )
    }
}
