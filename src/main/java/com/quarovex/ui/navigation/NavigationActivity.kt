package com.quarovex.ui.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.quarovex.databinding.ActivityNavigationBinding
import com.quarovex.gorzdrav.R

/**
 * Program B's main screen: its toolbar is the action bar, and the screens of its graph
 * (xml/home_navigation, starting at the home screen) open below it in the content frame. Splash,
 * city choice and the ad screen start it; offer screens set its title.
 */
class NavigationActivity : BaseActivity() {

    lateinit var binding: ActivityNavigationBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.home_navigation)
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentFrame, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, NavigationActivity::class.java))
        }
    }
}
