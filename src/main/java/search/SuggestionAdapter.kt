package search

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Suggestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The search screen's suggestion rows: a tap on a row searches it ([suggestionClicks]), a tap on
 * its arrow puts it into the query ([suggestionSelections]). The part of a name that matches
 * [query] shows in bold.
 */
class SuggestionAdapter : ListAdapter<Suggestion, SuggestionAdapter.ViewHolder>(Diff) {

    var query: String = ""
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    private val clicks = MutableSharedFlow<Suggestion>(extraBufferCapacity = 1)
    private val selections = MutableSharedFlow<Suggestion>(extraBufferCapacity = 1)

    val suggestionClicks: Flow<Suggestion> = clicks
    val suggestionSelections: Flow<Suggestion> = selections

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggestion, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = getItem(position)
        holder.name.text = highlight(suggestion.name)
        holder.itemView.setOnClickListener { clicks.tryEmit(suggestion) }
        holder.select.setOnClickListener { selections.tryEmit(suggestion) }
    }

    private fun highlight(name: String): CharSequence {
        val start = if (query.isBlank()) -1 else name.indexOf(query.trim(), ignoreCase = true)
        if (start < 0) return name
        return SpannableString(name).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + query.trim().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.suggestionName)
        val select: View = ViewCompat.requireViewById(view, R.id.suggestionSelect)
    }

    private object Diff : DiffUtil.ItemCallback<Suggestion>() {
        override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion) = oldItem.areItemsTheSame(newItem)
        override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion) = oldItem.areContentsTheSame(newItem)
    }
}
