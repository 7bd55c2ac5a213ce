package com.quarovex.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_consultations (written by hand; the build generates no bindings). */
class FragmentConsultationsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val list: RecyclerView,
    @JvmField val subscribe: Button,
    @JvmField val progress: ProgressBar,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentConsultationsBinding(
            rootView as LinearLayout,
            rootView.requireViewById(R.id.list),
            rootView.requireViewById(R.id.subscribe),
            rootView.requireViewById(R.id.progress),
        )
    }
}
