package notice

import android.view.View
import android.widget.TextView
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.Notice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Notifications, one row each (the title over the text); a tap comes out of [clicks]. */
class NoticeAdapter : Section<Notice>(android.R.layout.simple_list_item_2) {

    private val taps = MutableSharedFlow<Notice>(extraBufferCapacity = 1)

    fun clicks(): Flow<Notice> = taps

    override fun bind(view: View, item: Notice, position: Int) {
        view.requireViewById<TextView>(android.R.id.text1).text = item.title
        view.requireViewById<TextView>(android.R.id.text2).text = item.text
        view.setOnClickListener { taps.tryEmit(item) }
    }
}
