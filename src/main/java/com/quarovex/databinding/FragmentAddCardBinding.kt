package com.quarovex.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_add_card (written by hand; the build generates no bindings). */
class FragmentAddCardBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val cardNumberInput: TextInputLayout,
    @JvmField val cardNumber: EditText,
    @JvmField val scan: View,
    @JvmField val confirm: View,
    @JvmField val progress: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentAddCardBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.cardNumberInput),
            rootView.requireViewById(R.id.cardNumber),
            rootView.requireViewById(R.id.scan),
            rootView.requireViewById(R.id.confirm),
            rootView.requireViewById(R.id.progress),
        )
    }
}
