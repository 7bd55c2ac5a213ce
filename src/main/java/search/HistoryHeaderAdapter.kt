package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The "search history" header above the suggestions: one row while visible; its action emits [clicks]. */
class HistoryHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var visible = true

    private val headerClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val clicks: Flow<Unit> = headerClicks

    fun setHistoryHeaderVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        if (visible) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    override fun getItemCount() = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_history_header, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<View>(R.id.historyClear)?.setOnClickListener { headerClicks.tryEmit(Unit) }
    }
}
