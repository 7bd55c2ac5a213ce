package groups

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The catalogue's groups, one row each by name; taps come out of [itemClicks]. */
class GroupsAdapter : Section<Group>(R.layout.item_group) {

    private val clicks = MutableSharedFlow<Group>(extraBufferCapacity = 1)

    fun itemClicks(): Flow<Group> = clicks

    override fun bind(view: View, item: Group, position: Int) {
        view.requireViewById<TextView>(R.id.name).text = item.name
        view.setOnClickListener { clicks.tryEmit(item) }
    }
}
