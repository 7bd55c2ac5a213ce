package ru.zenvenix.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_medical_reminder_home (the reminder section's landing screen). */
class FragmentSelneRexHomeBinding private constructor(
    private val rootView: LinearLayout,
    val btnCreate: Button,
    val toolbar: ToolbarView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentSelneRexHomeBinding = FragmentSelneRexHomeBinding(
            root as LinearLayout,
            find(root, R.id.btn_create),
            find(root, R.id.toolbar),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
