package base

import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of program B's activities: dagger-android fills the `@Inject` fields in onCreate and the
 * activity hands the injector on to its fragments.
 */
abstract class BaseActivity : DaggerAppCompatActivity()
