package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import dagger.android.support.DaggerFragment

/**
 * Base of program B's fragments: the layout is given to the constructor or by [getLayoutId], and
 * the `@Inject` fields are filled by dagger-android when the fragment attaches.
 */
abstract class BaseFragment(@LayoutRes private val layoutId: Int = 0) : DaggerFragment(layoutId) {

    @LayoutRes
    open fun getLayoutId(): Int = layoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getLayoutId().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    /** Shows the screen's progress indicator (its view with id progress, when the layout has one) while [active]. */
    fun setProgress(active: Boolean) {
        view?.findViewById<View>(R.id.progress)?.isVisible = active
    }
}
