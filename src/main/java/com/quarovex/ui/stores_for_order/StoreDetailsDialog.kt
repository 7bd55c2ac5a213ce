package com.quarovex.ui.stores_for_order

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.OrderCheckStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The details of a store on the stores-for-order screen: its name, address, schedule, what it has
 * of the cart and the amount; its button picks the store ([storeSelections]); closing it comes out
 * of [dismissEvents].
 */
class StoreDetailsDialog : BottomSheetDialogFragment() {

    private val selections = MutableSharedFlow<OrderCheckStore>(extraBufferCapacity = 1)
    private val dismissals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val store: OrderCheckStore
        get() = BundleCompat.getParcelable(requireArguments(), ARG_STORE, OrderCheckStore::class.java)!!

    fun storeSelections(): Flow<OrderCheckStore> = selections

    fun dismissEvents(): Flow<Unit> = dismissals

    fun setButtonsEnabled(enabled: Boolean) {
        view?.requireViewById<Button>(R.id.select)?.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_store_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = store
        view.requireViewById<TextView>(R.id.name).text = item.store.name
        view.requireViewById<TextView>(R.id.address).text = item.store.address
        view.requireViewById<TextView>(R.id.schedule).text = item.store.schedule
        view.requireViewById<TextView>(R.id.availability).text = item.availability.text
        view.requireViewById<TextView>(R.id.amount).text = getString(R.string.s4stores_amount, item.amount)
        view.requireViewById<Button>(R.id.select).setOnClickListener { selections.tryEmit(item) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissals.tryEmit(Unit)
    }

    companion object {
        private const val ARG_STORE = "store"

        fun tag(): String = StoreDetailsDialog::class.java.name

        fun newInstance(store: OrderCheckStore) =
            StoreDetailsDialog().apply { arguments = bundleOf(ARG_STORE to store) }
    }
}
