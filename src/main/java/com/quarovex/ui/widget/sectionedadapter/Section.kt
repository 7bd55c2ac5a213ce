package com.quarovex.ui.widget.sectionedadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A section of a [SectionedAdapter]: its rows come from [items]; a hidden section shows none.
 * Each row is inflated from [layoutRes] and filled by [bind].
 */
abstract class Section<T>(@LayoutRes private val layoutRes: Int) : RecyclerView.Adapter<Section.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var visible = true
    protected var items: List<T> = emptyList()
        private set

    val isVisible get() = visible

    fun setVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        notifyDataSetChanged()
    }

    /** Sets the rows; null shows none. */
    open fun setItems(items: List<T>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    protected abstract fun bind(view: View, item: T, position: Int)

    override fun getItemCount() = if (visible) items.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.itemView, items[position], position)
}
