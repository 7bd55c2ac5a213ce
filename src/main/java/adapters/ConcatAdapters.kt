package adapters

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** Adds [adapters] in their order, after those the list already shows. */
fun ConcatAdapter.addAdapters(vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>) = adapters.forEach { addAdapter(it) }
