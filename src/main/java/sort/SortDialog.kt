package sort

import android.os.Bundle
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The sheet of a clean-domain product list's sorts (the twin of [SortDialogFragment]): the tapped one comes out of [selectedSort]. */
class SortDialog : BottomSheetDialogFragment() {

    private val selected = MutableSharedFlow<ProductsSort>(extraBufferCapacity = 1)

    fun selectedSort(): Flow<ProductsSort> = selected

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val sorts = requireArguments().getParcelableArray(ARG_SORTS).orEmpty().map { it as ProductsSort }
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
                        text = sort.name
                        isChecked = sort.isChecked
                        setOnClickListener {
                            sorts.forEach { it.isChecked = it === sort }
                            selected.tryEmit(sort)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "SortDialog"
        private const val ARG_SORTS = "arg_sorts"

        fun newInstance(sorts: List<ProductsSort>) = SortDialog().apply {
            arguments = bundleOf(ARG_SORTS to sorts.toTypedArray())
        }
    }
}
