/*
 * Shows the stores map screen. It reads the integer "mode" extra (default 1), uses the singular
 * label when mode equals 2 and the plural label otherwise, and passes the same mode to the map
 * fragment in contentFrame. The overridden setTitle routes the title into the toolbar's own text
 * view.
 */
package com.quarovex.ui.stores

import android.os.Bundle
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import utils.FragmentUtils

class StoreChooseActivity : BaseActivity() {

    companion object

    private val viewBinding by viewBinding(StoreChooseBindingFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.city_choose_activity)
        // This must run before the title assignment below, because setTitle reads supportActionBar
        // to show the up arrow and hide the built-in title.
        setSupportActionBar(viewBinding.toolbar)
        title = when (intent?.getIntExtra("mode", 1) == 2) {
            false -> getString(R.string.label_stores)
            true -> getString(R.string.label_store)
        }
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as StoresMapFragment?) == null) {
            val fragment = StoresMapFragment.newInstance(intent?.getIntExtra("mode", 1) ?: 1)
            FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.contentFrame)
        }
    }

    override fun setTitle(title: CharSequence) {
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
