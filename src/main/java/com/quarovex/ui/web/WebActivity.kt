/*
 * Shows a static content page chosen by the integer "type" extra. start() puts the type into the
 * intent, and onCreate maps it to a toolbar title and hands the same value to a WebFragment in
 * contentFrame. A missing extra is read as 0.
 */
package com.quarovex.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import utils.FragmentUtils

class WebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private val viewBinding by viewBinding(WebBindingFactory())

    private fun bindTitle() {
        // Types 0 to 6 each map to one label, and any other value falls to the else branch.
        val title = when (intent.getIntExtra("type", 0)) {
            0 -> getString(R.string.label_agreement)
            1 -> getString(R.string.label_about_us)
            2 -> getString(R.string.label_about_app)
            3 -> getString(R.string.label_how_to_order)
            4 -> getString(R.string.label_bonus_terms)
            5 -> getString(R.string.label_privacy)
            6 -> getString(R.string.label_agreement_pl)
            else -> ""
        }
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity)
        setSupportActionBar(viewBinding.toolbar)
        // This runs after setSupportActionBar so that the supportActionBar calls inside bindTitle
        // reach the toolbar instead of being skipped on null.
        bindTitle()
        // The fragment is added only when none is present, because after recreation the fragment
        // manager restores the earlier one into contentFrame.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as WebFragment?) == null) {
            val fragment = WebFragment.newInstance(intent.getIntExtra("type", 0))
            FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.contentFrame)
        }
    }
}
