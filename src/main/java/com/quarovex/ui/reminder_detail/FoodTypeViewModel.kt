package com.quarovex.ui.reminder_detail

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.RemindParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The reminder form's food type choice: a dialog of the food types; the one picked comes out of [selectedFlow]. */
class FoodTypeViewModel : DialogFragment() {

    private var items: List<RemindParameter> = emptyList()
    private val selected = MutableSharedFlow<RemindParameter>(extraBufferCapacity = 1)

    var selectedId: Long? = null
        private set

    fun setItems(items: List<RemindParameter>) {
        this.items = items
    }

    fun setSelectedId(id: Long) {
        selectedId = id
    }

    fun selectedFlow(): Flow<RemindParameter> = selected

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.label_food_type)
            .setSingleChoiceItems(items.map { it.name }.toTypedArray(), items.indexOfFirst { it.id == selectedId }) { _, which ->
                selected.tryEmit(items[which])
                dismiss()
            }
            .create()

    companion object {
        fun tag(): String = FoodTypeViewModel::class.java.simpleName
    }
}
