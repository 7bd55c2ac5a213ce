package adapters

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.KeyValue

/** The product's properties (maker, form, pack, use, shelf life, prescription), one a row. */
class DetailsAdapter : Section<KeyValue>(R.layout.item_details_key_value) {

    fun setInfo(info: List<KeyValue>) = setItems(info)

    override fun bind(view: View, item: KeyValue, position: Int) {
        view.requireViewById<TextView>(R.id.key).text = item.key
        view.requireViewById<TextView>(R.id.value).text = item.value
    }
}
