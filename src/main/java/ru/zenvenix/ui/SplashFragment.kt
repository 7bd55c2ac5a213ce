/*
 * Splash screen fragment that inflates its layout by hand and fails fast if the logo view is
 * missing. It tells the navigation Screen contract that it belongs to the authorization flow.
 */
package ru.zenvenix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import navigation.Flow
import navigation.Screen
import ru.zenvenix.R

/**
 * Фрагмент SplashFragment.
 *
 */
class SplashFragment : Fragment(R.layout.fragment_splash), Screen {

    /**
     * Tells the navigation layer that this screen belongs to the authorization flow.
     */
    override val screenFlow: Flow = Flow.AUTHORIZATION
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        val logoImageView = R.id.logo_imageView
        // The layout is unusable without its logo view.
        if (ViewBindings.findChildViewById<ImageView>(view, logoImageView) == null) {
            val resourceName = view.resources.getResourceName(logoImageView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
