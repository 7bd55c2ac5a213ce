package com.quarovex.ui.item_details

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R

/** What the item details screen's info button tells: how the product's price and stock are given. */
class ItemDetailsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.item_details_info)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        const val TAG = "ItemDetailsDialog"
    }
}
