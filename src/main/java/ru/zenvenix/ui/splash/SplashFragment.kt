/*
 * Inflates the splash layout itself and checks that it holds the logo image view, then returns the
 * inflated root as a ConstraintLayout. If the logo is missing, Failures.throwNullPointer is called
 * with the resource name of the absent id.
 */
package ru.zenvenix.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import failures.Failures
import ru.zenvenix.R
import views.ViewLookup

class SplashFragment : Fragment(R.layout.fragment_splash) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        val logoImageViewId = R.id.logo_imageView
        val logoImageView: ImageView? = ViewLookup.findChildViewById(view, logoImageViewId)
        if (logoImageView != null) {
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return view as ConstraintLayout
        }
        Failures.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(logoImageViewId))
    }
}
