package app.dropdown

import android.view.View
import android.widget.TextView
import app.core2.SdkFactory
import app.dispatch3.DropdownModel
import ui.binding.MultiLayoutBinding

/**
 * Binds a collapsible row (TelvoriaControlViewHolder): MultiLayoutBinding kind 11 holds the title
 * in description (tv_title), the text in divider (tv_description) and the arrow in icon. The text
 * shows only while the model is expanded; a tap on the row flips it and turns the arrow (180
 * degrees when open). ([config] is the holder's SdkFactory, which the row's animated toggle of
 * app.ui.ActionLambda kind 1, out of the build, takes.)
 */
object ExceptionHandler {
    @JvmStatic
    fun bindDropdown(binding: MultiLayoutBinding, model: DropdownModel, config: SdkFactory) {
        val text = binding.divider as TextView
        (binding.description as TextView).text = model.title
        text.text = model.text
        fun show() {
            text.visibility = if (model.expanded) View.VISIBLE else View.GONE
            binding.icon.rotation = if (model.expanded) 180f else 0f
        }
        show()
        binding.root.setOnClickListener {
            model.expanded = !model.expanded
            show()
        }
    }
}
