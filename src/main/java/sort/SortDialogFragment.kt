package sort

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarovex.clean.domain.models.ProductsSort
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.ItemsSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The sheet of a product list's sort options, over either sort model (ItemsSort; the clean lists' ProductsSort, as
 * [SortDialog]): the checked one is marked; a tap picks one ([sortSelected]) and closes the sheet.
 */
class SortDialogFragment<T : Parcelable> : BottomSheetDialogFragment() {

    private val selected = MutableSharedFlow<T>(extraBufferCapacity = 1)

    fun sortSelected(): Flow<T> = selected

    /** The clean lists' name for [sortSelected]. */
    fun selectedSort(): Flow<T> = selected

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val sorts = requireArguments().getParcelableArray(ARG_SORTS).orEmpty().map { it as T }
        view.requireViewById<RecyclerView>(R.id.rec_sort).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = sorts.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
                ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val sort = sorts[position]
                    (holder.itemView as CheckedTextView).apply {
                        text = nameOf(sort)
                        isChecked = isChecked(sort)
                        setOnClickListener {
                            sorts.forEach { setChecked(it, it === sort) }
                            selected.tryEmit(sort)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun nameOf(sort: T): String = when (sort) {
        is ItemsSort -> sort.name
        is ProductsSort -> sort.name
        else -> sort.toString()
    }

    private fun isChecked(sort: T): Boolean = (sort as? ItemsSort)?.isChecked ?: (sort as? ProductsSort)?.isChecked ?: false

    private fun setChecked(sort: T, checked: Boolean) {
        (sort as? ItemsSort)?.isChecked = checked
        (sort as? ProductsSort)?.isChecked = checked
    }

    companion object {
        const val TAG = "SortDialogFragment"
        private const val ARG_SORTS = "arg_sorts"

        fun <T : Parcelable> newInstance(sorts: List<T>) = SortDialogFragment<T>().apply {
            arguments = bundleOf(ARG_SORTS to sorts.toTypedArray<Parcelable>())
        }
    }
}
