package com.quarovex.ui.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.quarovex.databinding.ActivityNavigationBinding

/**
 * Program B's main screen: its toolbar is the action bar, and the screens open below it in
 * the content frame. Splash, city choice and the ad screen start it; offer screens set its title.
 */
class NavigationActivity : BaseActivity() {

    lateinit var binding: ActivityNavigationBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
    }

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, NavigationActivity::class.java))
        }
    }
}
