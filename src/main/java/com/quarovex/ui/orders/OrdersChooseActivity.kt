/*
 * Hosts an OrdersFragment and returns the order the user picks to whoever started this activity.
 * The "mode" extra, which defaults to 1, sets both the title and the flag passed to the fragment:
 * mode 1 gives the select-order title and true, and any other value gives the orders title and
 * false. Chosen orders come from the view model's flow. Each one ends the activity with result
 * code 101, carrying the order's id and display number.
 */
package com.quarovex.ui.orders

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.ActivityOrderChooseBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Order
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.FragmentReplacer
import orders.OrdersViewModel

class OrdersChooseActivity : BaseActivity() {

    private val viewBinding by viewBinding(ActivityOrderChooseBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through viewModelFactory, so the factory must be injected before the first
     * access in onCreate.
     */
    private val viewModel: OrdersViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding delegate binds to this inflated layout, so setContentView must run before
        // the toolbar is read on the next line.
        setContentView(R.layout.activity_order_choose)
        setSupportActionBar(viewBinding.toolbar)
        val mode = intent?.getIntExtra("mode", 1)
        val titleRes = if (mode == 1) R.string.label_select_order else R.string.label_orders
        // Assigning title goes through the overridden setTitle below, so the text lands in
        // titleView.
        title = getString(titleRes)

        // After recreation the restored fragment is reused, so a second copy is not added to the
        // frame.
        val ordersFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as OrdersFragment?

        if (ordersFragment == null) {
            val newFragment = if (intent != null) {
                OrdersFragment.newInstance(intent.getIntExtra("mode", 1) == 1)
            } else {
                OrdersFragment.newInstance(false)
            }
            FragmentReplacer.replace(supportFragmentManager, newFragment, R.id.contentFrame)
        }

        // Deliver chosen orders only while the activity is at least started
        lifecycleScope.launch {
            viewModel.chosenOrders()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { onOrderChosen(it) }
        }
    }

    /**
     * Shows the title in the layout's own view and hides the action bar title so it is not shown
     * twice.
     */
    override fun setTitle(title: CharSequence) {
        val actionBar = supportActionBar
        viewBinding.titleView.text = title

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
    }

    private fun onOrderChosen(order: Order) {
        val data = Intent()
        data.putExtra("id", order.id)
        data.putExtra("displayId", order.displayNumber)
        setResult(101, data)
        finish()
    }

    companion object
}
