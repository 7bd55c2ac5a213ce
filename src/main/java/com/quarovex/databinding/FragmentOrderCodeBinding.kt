package com.quarovex.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_order_code (written by hand; the build generates no bindings). */
class FragmentOrderCodeBinding private constructor(
    private val rootView: View,
    val barcode: ImageView,
    val code: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentOrderCodeBinding(
            view,
            view.findViewById<ImageView>(R.id.barcode)!!,
            view.findViewById<TextView>(R.id.code)!!
        )
    }
}
