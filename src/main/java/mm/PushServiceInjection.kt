package mm

import com.quarovex.GorzdravApplication
import com.quarovex.notifications.FcmService
import com.quarovex.notifications.HmsService
import repo.PushHelper

/**
 * Fills program B's messaging services' injected fields from the graph, as the generated Dagger
 * component did: the client repository, the application's push SDK (configured in its onCreate)
 * and the push helper. AndroidInjection.inject in the services' onCreate reaches these through
 * androidInjector().
 */
fun AppComponent.inject(service: FcmService) {
    service.clientRepository = clientRepository
    service.wingsPushSDK = (service.application as GorzdravApplication).wingsPushSDK
    service.pushHelper = PushHelper()
}

fun AppComponent.inject(service: HmsService) {
    service.clientRepository = clientRepository
    service.wingsPushSDK = (service.application as GorzdravApplication).wingsPushSDK
    service.pushHelper = PushHelper()
}
