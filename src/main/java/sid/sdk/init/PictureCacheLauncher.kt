/*
 * Starts an asynchronous image lookup by key in the default scope of the ScopeProvider held by
 * AsyncImageSupport, passing the key and callback to SuspendInvokeLambda; invoke returns without
 * waiting for the result.
 */
package sid.sdk.init

import android.graphics.Bitmap
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.AsyncImageSupport
import org.koin.generated.DefaultKy.ScopeProvider
import org.koin.generated.DefaultKy.SuspendInvokeLambda

internal class PictureCacheLauncher(
    private val key: String,
    private val callback: (Bitmap?) -> Unit
) : () -> Unit {

    override fun invoke() {
        (AsyncImageSupport.dialogDependency.value as ScopeProvider).defaultScope()
            .launch(block = SuspendInvokeLambda(callback, key, null))
    }
}
