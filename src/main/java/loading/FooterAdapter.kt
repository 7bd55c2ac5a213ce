package loading

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/** The footer of a paged list: a progress bar while the next page loads. */
class FooterAdapter : LoadStateAdapter<FooterAdapter.ViewHolder>() {

    private var animated = true

    /** Whether the footer's progress bar animates. */
    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder =
        ViewHolder(ProgressBar(parent.context).apply { isIndeterminate = animated })

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) = Unit

    class ViewHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)
}
