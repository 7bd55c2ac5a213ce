package zs

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.zenvenix.ui.utils.design_components.favorite_store.AddressStoreView

/**
 * AddressStoreView's observable properties: kind 0 is the store name, 1 the address (a non-null
 * address shows the address block instead of the "select a store" prompt), 2 the logo's URL.
 */
class ViewPropertyDelegate(
    private val kind: Int,
    initialValue: String?,
    private val view: AddressStoreView,
) : ObservableProperty<String?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        val binding = view.binding
        when (kind) {
            0 -> (binding.tvName as TextView).text = newValue
            1 -> {
                (binding.tvAddress as TextView).text = newValue
                AddressStoreView.updateVisibility(view, newValue != null)
            }
            else -> {
                val logo = binding.ivLogo as ImageView
                Glide.with(logo.context).load(newValue).into(logo)
            }
        }
    }
}
