package com.quarovex.ui.widget.sectionedadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * One list made of sections, each an adapter of its own, shown one after another (a
 * [ConcatAdapter] inside, each section with its own view types). A [Section] that is hidden shows
 * no rows. A placeholder section, once set, stays the last one: sections added later go before it,
 * and setting it again drops them (a reloaded screen adds its sections anew).
 */
class SectionedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val concat = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build())
    private var placeholder: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
    private val beforePlaceholder = mutableListOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>()

    init {
        concat.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                for (i in 0 until itemCount) notifyItemMoved(fromPosition + i, toPosition + i)
            }
        })
    }

    /** The sections in their order on screen. */
    val sections: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> get() = concat.adapters

    /** Replaces all sections with [sections]. */
    fun setSections(vararg sections: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        concat.adapters.toList().forEach { concat.removeAdapter(it) }
        placeholder = null
        beforePlaceholder.clear()
        addSections(*sections)
    }

    fun addSections(vararg sections: RecyclerView.Adapter<out RecyclerView.ViewHolder>) = sections.forEach(::addSection)

    @JvmName("addSectionArray")
    fun addSections(sections: Array<out RecyclerView.Adapter<out RecyclerView.ViewHolder>>) = sections.forEach(::addSection)

    fun addSection(section: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        val index = placeholder?.let { concat.adapters.indexOf(it) } ?: -1
        if (index >= 0) concat.addAdapter(index, section).also { beforePlaceholder += section } else concat.addAdapter(section)
    }

    /** Makes [section] the last section, and keeps it last when more sections are added; drops those added before it since. */
    fun setPlaceholder(section: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        beforePlaceholder.onEach { concat.removeAdapter(it) }.clear()
        concat.removeAdapter(section)
        concat.addAdapter(section)
        placeholder = section
    }

    /** The section that shows the row at [position]. */
    fun getItem(position: Int): RecyclerView.Adapter<out RecyclerView.ViewHolder> =
        concat.getWrappedAdapterAndPosition(position).first

    fun itemAt(position: Int) = getItem(position)

    override fun getItemCount() = concat.itemCount

    override fun getItemViewType(position: Int) = concat.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = concat.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = concat.onBindViewHolder(holder, position)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = concat.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = concat.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = concat.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = concat.onViewDetachedFromWindow(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = concat.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = concat.onDetachedFromRecyclerView(recyclerView)
}
