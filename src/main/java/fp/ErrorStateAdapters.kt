package fp

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/** Puts a list's state row above its content in one ConcatAdapter. */
object ErrorStateAdapters {

    fun attach(concatAdapter: ConcatAdapter, errorState: ErrorState, content: RecyclerView.Adapter<*>) {
        concatAdapter.addAdapter(errorState)
        concatAdapter.addAdapter(content)
    }
}
