package ru.zenvenix.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/** Binding of fragment_address_search (AddressSearchFragment). */
class FragmentAddressSearchBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: ToolbarView,
    val inlineContainer: LinearLayout,
    val inlineInput: AppCompatEditText,
    val backButton: Button,
    val toolbarContainer: LinearLayout,
    val toolbarInput: AppCompatEditText,
    val clearButton: Button,
    val recyclerView: RecyclerView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentAddressSearchBinding = FragmentAddressSearchBinding(
            root as LinearLayout,
            root.findViewById(R.id.toolbar)!!,
            root.findViewById(R.id.inline_container)!!,
            root.findViewById(R.id.inline_input)!!,
            root.findViewById(R.id.back_button)!!,
            root.findViewById(R.id.toolbar_container)!!,
            root.findViewById(R.id.toolbar_input)!!,
            root.findViewById(R.id.clear_button)!!,
            root.findViewById(R.id.recycler_view)!!,
        )
    }
}
