package com.quarovex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_new_card (written by hand; the build generates no bindings). */
class FragmentNewCardBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val bindCard: View,
    @JvmField val newCard: View,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentNewCardBinding(
            rootView as FrameLayout,
            rootView.requireViewById(R.id.bindCard),
            rootView.requireViewById(R.id.newCard),
        )
    }
}
