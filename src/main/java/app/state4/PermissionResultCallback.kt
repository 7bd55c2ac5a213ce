package app.state4

import androidx.activity.result.ActivityResultCallback

/**
 * Wraps a permission launcher result callback and forwards a simplified boolean result:
 * - `true` if any of the managed permissions was granted.
 * - `false` otherwise.
 *
 * The [Map] keys are permission names, and values are grant statuses.
 *
 * @param permissions list of managed permission strings.
 * @param callback delivers final grant status to the caller.
 */
internal class PermissionResultCallback(
        private val permissions: Array<out String>,
        private val callback: (Boolean) -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {
    /**
     * Entries for permissions outside the managed list are ignored; an empty result yields false.
     */
    override fun onActivityResult(result: Map<String, Boolean>) = callback(
            result.any { (permission, granted) -> permission in permissions && granted }
    )
}
