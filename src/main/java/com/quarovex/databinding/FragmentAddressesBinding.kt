package com.quarovex.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quarovex.gorzdrav.R

/** View binding of layout fragment_addresses (written by hand; the build generates no bindings). */
class FragmentAddressesBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val searchView: EditText,
    @JvmField val clear: View,
    @JvmField val close: View,
    @JvmField val addressesRecycler: RecyclerView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddressesBinding {
            val root = inflater.inflate(R.layout.fragment_addresses, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = FragmentAddressesBinding(
            rootView as LinearLayout,
            rootView.requireViewById(R.id.searchView),
            rootView.requireViewById(R.id.clear),
            rootView.requireViewById(R.id.close),
            rootView.requireViewById(R.id.addressesRecycler),
        )
    }
}
