package recycler

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** Appends [adapters] to this list, in order. */
fun ConcatAdapter.addAdapters(vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
    adapters.forEach { addAdapter(it) }
}

/** Appends [adapter] to this list. */
fun ConcatAdapter.add(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) = addAdapter(adapter)
