package com.quarovex.ui.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.quarovex.databinding.ActivityNavigationBinding
import com.quarovex.gorzdrav.R

/**
 * Program B's main screen: its toolbar is the action bar, and the screens of its graph
 * (xml/home_navigation, starting at the home screen) open below it in the content frame. Splash,
 * city choice and the ad screen start it; offer screens set its title. A push's list screen opens over the home screen.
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
                .commitNow()
            openPushedScreen(host.navController)
        }
    }

    /** Opens over the home screen the list a push or deep link names (SplashActivity hands on its "type" and "id"). */
    private fun openPushedScreen(navController: NavController) {
        val id = intent.getStringExtra("id")
        when (intent.getStringExtra("type")) {
            "offers" -> if (id == null) navController.navigate(R.id.offers_fragment)
            // The list opens the consultation of the push's id itself (its code argument).
            "consultations" -> navController.navigate(R.id.consultations_fragment, bundleOf("code" to id))
            "feedback" -> navController.navigate(R.id.feedback_fragment)
        }
    }

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, NavigationActivity::class.java))
        }
    }
}
