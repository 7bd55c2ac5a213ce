package recycler

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** Appends [adapters] to this list, in order. */
fun ConcatAdapter.addAdapters(vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
    adapters.forEach { addAdapter(it) }
}
