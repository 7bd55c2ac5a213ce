package advert

import android.view.View
import android.widget.TextView
import com.quarovex.ui.widget.sectionedadapter.Section
import ru.elletra.push.sdk.model.push.MessageData

/** Received push messages, one row each (the title over the text). */
class AdvertAdapter : Section<MessageData>(android.R.layout.simple_list_item_2) {

    override fun bind(view: View, item: MessageData, position: Int) {
        view.requireViewById<TextView>(android.R.id.text1).text = item.title
        view.requireViewById<TextView>(android.R.id.text2).text = item.body
    }
}
