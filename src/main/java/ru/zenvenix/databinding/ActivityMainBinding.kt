package ru.zenvenix.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.zenvenix.R

/** Binding of activity_main: the nav host, the bottom tabs and the full-screen loading state. */
class ActivityMainBinding private constructor(
    private val rootView: ConstraintLayout,
    val navView: BottomNavigationView,
    val stateLoading: ViewBinding,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            bind(inflater.inflate(R.layout.activity_main, null, false))

        @JvmStatic
        fun bind(root: View): ActivityMainBinding {
            val navView = ViewBindings.findChildViewById<BottomNavigationView>(root, R.id.nav_view)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_view))
            val stateLoading = ViewBindings.findChildViewById<FrameLayout>(root, R.id.state_loading)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.state_loading))
            return ActivityMainBinding(root as ConstraintLayout, navView, ViewBinding { stateLoading })
        }
    }
}
