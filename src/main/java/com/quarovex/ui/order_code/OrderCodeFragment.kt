package com.quarovex.ui.order_code

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.quarovex.databinding.FragmentOrderCodeBinding
import com.quarovex.gorzdrav.R

/**
 * The order's receipt code (order details' action_to_order_code, arguments "order_id" and
 * "display_order_id"): the pharmacy finds the order by its number, shown as a barcode and as text.
 */
class OrderCodeFragment : Fragment(R.layout.fragment_order_code) {

    private val viewBinding by viewBinding(FragmentOrderCodeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val code = requireArguments().getString("display_order_id").orEmpty()
        viewBinding.code.text = code
        if (code.isNotEmpty()) {
            viewBinding.barcode.setImageBitmap(BarcodeEncoder().encodeBitmap(code, BarcodeFormat.CODE_128, 600, 200))
        }
    }
}
