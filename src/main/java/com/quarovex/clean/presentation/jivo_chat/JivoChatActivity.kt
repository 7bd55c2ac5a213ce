package com.quarovex.clean.presentation.jivo_chat

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import chat.JivoChatFragment
import com.quarovex.gorzdrav.R
import utils.FragmentReplacer
import viewmodels.JivoChatViewModel
import javax.inject.Inject

class JivoChatActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<JivoChatViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, since contentFrame exists only in this layout.
        setContentView(R.layout.activity_jivo_chat)
        viewModel.load()

        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when none is present, avoiding a duplicate.
        val f = supportFragmentManager.findFragmentById(R.id.contentFrame) as JivoChatFragment?

        if (f == null) {
            FragmentReplacer.replace(supportFragmentManager, JivoChatFragment(), R.id.contentFrame)
        }
    }
}
