package com.quarovex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_cart (written by hand; the build generates no bindings): the views the cart screen uses. */
class FragmentCartBinding private constructor(
    private val rootView: FrameLayout,
    val contentView: View,
    val titleLayout: View,
    val title: TextView,
    val titleClose: View,
    val header: View,
    val headerLabel: TextView,
    val tabs: TabLayout,
    val list: RecyclerView,
    val buttonGroup: View,
    val amount: TextView,
    val checkout: Button,
    val progressCheckout: ProgressBar,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCartBinding =
            bind(inflater.inflate(R.layout.fragment_cart, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(root: View) = FragmentCartBinding(
            root as FrameLayout,
            root.requireViewById(R.id.contentView),
            root.requireViewById(R.id.titleLayout),
            root.requireViewById(R.id.title),
            root.requireViewById(R.id.titleClose),
            root.requireViewById(R.id.header),
            root.requireViewById(R.id.headerLabel),
            root.requireViewById(R.id.tabs),
            root.requireViewById(R.id.list),
            root.requireViewById(R.id.buttonGroup),
            root.requireViewById(R.id.amount),
            root.requireViewById(R.id.checkout),
            root.requireViewById(R.id.progressCheckout),
        )
    }
}
