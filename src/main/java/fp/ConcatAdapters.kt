package fp

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** Adds [adapters] in their order, each after the ones already there. */
fun ConcatAdapter.addAdapters(vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>) = adapters.forEach { addAdapter(it) }
