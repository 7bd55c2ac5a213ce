package databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

/**
 * Program A's binding of fragment_about (one layout for both programs): the toolbar, the version text
 * (program B's appVersion) and the three link rows (the user agreement and map terms are B's texts).
 */
class FragmentAboutBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: ToolbarView,
    @JvmField val versionText: TextView,
    val websiteButton: TextView,
    val privacyButton: Button,
    val subscriptionButton: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentAboutBinding = FragmentAboutBinding(
            root as LinearLayout,
            find(root, R.id.toolbar),
            find(root, R.id.appVersion),
            find(root, R.id.agreementText),
            find(root, R.id.privacy_button),
            find(root, R.id.termsMapkit),
        )

        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
