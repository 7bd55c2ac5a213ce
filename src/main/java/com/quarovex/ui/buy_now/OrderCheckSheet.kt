package com.quarovex.ui.buy_now

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarovex.clean.domain.models.Client
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.OrderCheckStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The buy-now screen's order sheet for one store: what the product costs there and whether it is
 * in stock, the phone for the order (the signed-in client's, when known), and its two buttons: order
 * here at once ([orderClicks]) or go on through the cart ([checkoutClicks]).
 */
class OrderCheckSheet : BottomSheetDialogFragment() {

    private val orders = MutableSharedFlow<OrderCheckStore>(extraBufferCapacity = 1)
    private val checkouts = MutableSharedFlow<OrderCheckStore>(extraBufferCapacity = 1)
    private val dismissed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val orderClicks: Flow<OrderCheckStore> = orders
    val checkoutClicks: Flow<OrderCheckStore> = checkouts
    val dismissals: Flow<Unit> = dismissed

    private var client: Client? = null

    private val store: OrderCheckStore
        get() = BundleCompat.getParcelable(requireArguments(), ARG_STORE, OrderCheckStore::class.java)!!

    /** The phone typed in the sheet; null when it is empty (or the sheet shows no view). */
    val phone: String?
        get() = view?.requireViewById<EditText>(R.id.phone)?.text?.toString()?.takeIf { it.isNotBlank() }

    fun setClient(client: Client?) {
        this.client = client
    }

    /** Shows the progress and keeps the buttons from being pressed again while [loading]. */
    fun setLoading(loading: Boolean) {
        val view = view ?: return
        view.requireViewById<View>(R.id.sheetProgress).isVisible = loading
        view.requireViewById<Button>(R.id.order).isEnabled = !loading
        view.requireViewById<Button>(R.id.checkout).isEnabled = !loading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_buy_now_order_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = store
        view.requireViewById<TextView>(R.id.name).text = item.store.name
        view.requireViewById<TextView>(R.id.address).text = item.store.address
        view.requireViewById<TextView>(R.id.availability).text = item.availability.text
        view.requireViewById<TextView>(R.id.amount).text = getString(R.string.s4stores_amount, item.amount)
        if (savedInstanceState == null) view.requireViewById<EditText>(R.id.phone).setText(client?.phone)
        view.requireViewById<Button>(R.id.order).setOnClickListener { orders.tryEmit(item) }
        view.requireViewById<Button>(R.id.checkout).setOnClickListener { checkouts.tryEmit(item) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed.tryEmit(Unit)
    }

    companion object {
        private const val ARG_STORE = "store"

        fun tag(): String = OrderCheckSheet::class.java.name

        fun create(store: OrderCheckStore) = OrderCheckSheet().apply { arguments = bundleOf(ARG_STORE to store) }
    }
}
