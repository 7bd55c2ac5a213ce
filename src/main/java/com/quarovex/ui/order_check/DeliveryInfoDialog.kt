package com.quarovex.ui.order_check

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.DeliveryType

/** About a delivery type: its name and its description (kept in the arguments, so it survives recreation). */
class DeliveryInfoDialog(deliveryType: DeliveryType? = null) : DialogFragment() {

    init {
        if (deliveryType != null) arguments = bundleOf(ARG_TYPE to deliveryType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = arguments?.let { BundleCompat.getParcelable(it, ARG_TYPE, DeliveryType::class.java) }
        return AlertDialog.Builder(requireContext())
            .setTitle(type?.name)
            .setMessage(type?.descr)
            .setPositiveButton(R.string.button_ok, null)
            .create()
    }

    companion object {
        const val TAG = "DeliveryInfoDialog"
        private const val ARG_TYPE = "arg_delivery_type"
    }
}
