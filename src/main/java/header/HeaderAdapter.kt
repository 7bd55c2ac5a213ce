package header

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The top row of a screen's list: an empty strip that keeps the first item off the screen's edge. */
class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val height = (HEIGHT_DP * parent.resources.displayMetrics.density).toInt()
        return ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height) })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val HEIGHT_DP = 8
    }
}
