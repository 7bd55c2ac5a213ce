package favoritestore

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The favourite store row over a product list ([screenName] names the list): its title (the
 * store's address, or the invitation to choose one), with change and remove buttons while a store
 * is set ([setEnabled]). Row taps come out of [clicks], the buttons' out of [actions].
 */
class FavoriteStoreAdapter(val screenName: String) : Section<Unit>(R.layout.progb_favorite_store) {

    private val rowClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val buttonActions = MutableSharedFlow<ViewHolder.Action>(extraBufferCapacity = 1)
    private var title: String? = null
    private var enabled = false

    init {
        setItems(listOf(Unit))
    }

    fun clicks(): Flow<Unit> = rowClicks
    fun actions(): Flow<ViewHolder.Action> = buttonActions

    fun setTitle(title: String) {
        this.title = title
        notifyDataSetChanged()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.setOnClickListener { rowClicks.tryEmit(Unit) }
        view.requireViewById<TextView>(R.id.store_title).text = title
        view.requireViewById<View>(R.id.store_edit).apply {
            isVisible = enabled
            setOnClickListener { buttonActions.tryEmit(ViewHolder.Action.EDIT) }
        }
        view.requireViewById<View>(R.id.store_delete).apply {
            isVisible = enabled
            setOnClickListener { buttonActions.tryEmit(ViewHolder.Action.DELETE) }
        }
    }

    object ViewHolder {
        enum class Action { EDIT, DELETE }
    }
}
