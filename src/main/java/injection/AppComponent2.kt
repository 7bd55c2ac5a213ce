package injection

import android.content.Context
import com.google.gson.Gson
import javax.inject.Provider

/**
 * The feedback SDK's component: the app-wide objects its screens and requests take
 * ([SdkHolder.sdkComponent][app.core2.SdkHolder.sdkComponent] holds it).
 */
class AppComponent2(
    @JvmField val context: Context,
    @JvmField val gsonProvider: Provider<Gson>,
    @JvmField val preferencesProvider: Provider<*>,
    @JvmField val resourceSourceProvider: Provider<*>,
    @JvmField val sharedInstance: Provider<*>,
    @JvmField val sharedProvider: Provider<*>,
) {
    /** The component itself, as the feedback screens' module configs take it. */
    @JvmField val appComponent: AppComponent2 = this
}
