package shimmers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.zenvenix.R

/** The loading placeholders of a paged list (pagerShimmers): a few grey rows the size of the list's rows. */
class ViewTypeAdapterHeader : RecyclerView.Adapter<ViewTypeAdapterHeader.Holder>() {

    override fun getItemCount() = ROWS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_shimmer, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = Unit

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val ROWS = 5
    }
}
