/*
 * Runnable over a ComponentActivity: with a as 0 it invalidates the menu; any other value runs the
 * activity's inherited back press.
 */
package feedback.ui

class d_2(
    @JvmField val b: ComponentActivity,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        when (a) {
            0 -> b.invalidateMenu()
            else -> {
                // Back presses arriving after the state was saved are ignored.
                try {
                    ComponentActivity.`access$onBackPressed$s1027565324`(b)
                } catch (e: IllegalStateException) {
                    val message = e.message
                    // Only these two exact messages are swallowed; an exception with any other
                    // message, or with a null message, is rethrown.
                    if (message != "Can not perform this action after onSaveInstanceState") {
                        throw e
                    }
                } catch (e2: NullPointerException) {
                    val message = e2.message
                    // Covers a back press that reaches fragment handling after its host callback
                    // is gone.
                    if (message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e2
                    }
                }
            }
        }
    }
}
