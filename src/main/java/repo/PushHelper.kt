package repo

import javax.inject.Inject

/** Injected into program B's messaging services (FcmService, HmsService); nothing calls a member of it. */
class PushHelper @Inject constructor()
