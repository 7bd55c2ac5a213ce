package mm

import com.quarovex.GorzdravApplication
import com.quarovex.notifications.FcmService
import com.quarovex.notifications.HmsService
import repo.PushHelper
import ru.elletra.push.sdk.model.WingsPushSDK

/**
 * Fills program B's messaging services' injected fields from the graph, as the generated Dagger
 * component did: the client repository, the push SDK (the application's, configured in its
 * onCreate) and the push helper. AndroidInjection.inject in the services' onCreate reaches these
 * through androidInjector().
 */
fun AppComponent.inject(
    service: FcmService,
    wingsPushSDK: WingsPushSDK = (service.application as GorzdravApplication).wingsPushSDK
) {
    service.clientRepository = clientRepository
    service.wingsPushSDK = wingsPushSDK
    service.pushHelper = PushHelper()
}

fun AppComponent.inject(
    service: HmsService,
    wingsPushSDK: WingsPushSDK = (service.application as GorzdravApplication).wingsPushSDK
) {
    service.clientRepository = clientRepository
    service.wingsPushSDK = wingsPushSDK
    service.pushHelper = PushHelper()
}
