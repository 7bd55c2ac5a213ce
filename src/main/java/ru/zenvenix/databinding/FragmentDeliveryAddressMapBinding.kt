package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.yandex.mapkit.mapview.MapView
import ru.zenvenix.R

/** Binding of fragment_delivery_address_map (the delivery address map). */
class FragmentDeliveryAddressMapBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: Button,
    val searchInputTitle: TextView,
    val searchInput: TextView,
    val mapView: MapView,
    val centerButton: Button,
    val entranceEditText: EditText,
    val floorTextEdit: EditText,
    val houseNumberEditText: EditText,
    val flatNumberEditText: EditText,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDeliveryAddressMapBinding {
            val root = inflater.inflate(R.layout.fragment_delivery_address_map, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentDeliveryAddressMapBinding = FragmentDeliveryAddressMapBinding(
            root as LinearLayout,
            find(root, R.id.back_button),
            find(root, R.id.search_input_title),
            find(root, R.id.search_input),
            find(root, R.id.map_view),
            find(root, R.id.center_button),
            find(root, R.id.entrance_edit_text),
            find(root, R.id.floor_text_edit),
            find(root, R.id.house_number_edit_text),
            find(root, R.id.flat_number_edit_text),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
