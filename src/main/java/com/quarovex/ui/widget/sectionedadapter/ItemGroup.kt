package com.quarovex.ui.widget.sectionedadapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R

/**
 * A section of one row: the [children] side by side in a horizontal list, [spacing] pixels apart.
 * [snap] makes the list stop at whole cells; [reverse] lays it out from the end.
 */
class ItemGroup(
    private val snap: Boolean,
    private val reverse: Boolean,
    private val spacing: Int,
    vararg children: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
) : RecyclerView.Adapter<Section.Holder>() {

    val children: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>> = children.toList()

    private val content = SectionedAdapter().apply { addSections(*children) }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Section.Holder {
        val list = LayoutInflater.from(parent.context).inflate(R.layout.section_item_group, parent, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, reverse)
        list.adapter = content
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        })
        if (snap) PagerSnapHelper().attachToRecyclerView(list)
        return Section.Holder(list)
    }

    override fun onBindViewHolder(holder: Section.Holder, position: Int) {}
}
