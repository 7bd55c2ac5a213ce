package mm

import com.quarovex.GorzdravApplication
import ru.elletra.push.sdk.model.WingsPushSDK

/**
 * Fills GorzdravApplication's @Inject fields from program B's graph, as the generated Dagger
 * component did: the activity/fragment injectors, the worker factory and the push SDK.
 */
fun AppComponent.inject(app: GorzdravApplication) {
    app.androidInjector = androidInjector()
    app.workerFactory = workerFactory
    app.wingsPushSDK = WingsPushSDK(app)
}
