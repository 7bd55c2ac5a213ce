package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R

/** Binding of map_buttons (the delivery map's position and zoom buttons); bind takes any view that holds them. */
class MapButtonsBinding private constructor(
    private val rootView: View,
    val userLocationButton: Button,
    val zoomInButton: Button,
    val zoomOutButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapButtonsBinding {
            val root = inflater.inflate(R.layout.map_buttons, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): MapButtonsBinding = MapButtonsBinding(
            root,
            find(root, R.id.user_location_button),
            find(root, R.id.zoom_in_button),
            find(root, R.id.zoom_out_button),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
