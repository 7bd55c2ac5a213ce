package base

import androidx.annotation.LayoutRes
import dagger.android.support.DaggerFragment

/**
 * Base of program B's fragments: the layout is given to the constructor and the `@Inject`
 * fields are filled by dagger-android when the fragment attaches.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : DaggerFragment(layoutId)
