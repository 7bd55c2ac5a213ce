/*
 * Reacts to a compound button's checked change in one of two ways, chosen by kind. Kind 0 handles
 * single selection in a chip group, and any other kind passes the change on to a filter holder's
 * callback.
 */
package app.ui.detail

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.filters.chips.FilterViewHolder
import filteritems.FilterChipItem
import androidx.recyclerview.widget.RecyclerView

internal class CheckedChangeListener(
    private val owner: RecyclerView.ViewHolder,
    private val target: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        when (kind) {
            0 -> {
                // Owner and target are cast to the types that each kind expects; a mismatch throws
                // ClassCastException.
                owner as StateObserverListener
                val chipGroup = target as ChipGroup
            if (z) {
                button.isClickable = false
                val text = button.text.toString()
                // The checked chip is matched to an option by its text; when no option has that
                // name, no callback fires.
                val item = owner.options.find { it.itemName == text }
                val id = item?.itemId
                if (id != null) owner.onItemSelected.invoke(id)
            }
            // A chip that becomes checked is made unclickable and every other chip clickable.
            if (z) for (i in 0 until chipGroup.childCount) {
                val view = chipGroup.getChildAt(i)
                if (view is Chip) {
                    view.isClickable = view.id != button.id
                }
            }
                return
            }
            else -> {
                // Passes on the filter item and the new checked state unchanged, both when
                // checking and when unchecking.
                owner as FilterViewHolder
                val filter = target as FilterChipItem
                val onChecked = owner.onChecked
                (onChecked as Function2<FilterChipItem, Boolean, kotlin.Unit>).invoke(filter, z)
                return
            }
        }
    }
}
