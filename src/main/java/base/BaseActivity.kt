package base

import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of program B's activities: dagger-android fills the `@Inject` fields in onCreate and the
 * activity hands the injector on to its fragments.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    /** Whether the screen has sent the user to another app (a store's review page) and waits for its result. */
    protected var externalActivityOpened = false
        private set

    fun setExternalActivityOpened(opened: Boolean) {
        externalActivityOpened = opened
    }
}
