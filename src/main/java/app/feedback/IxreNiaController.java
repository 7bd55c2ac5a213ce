/*
 * Holds the session repository, coroutine scope and PhoneHistory config passed to the constructor,
 * along with a volatile initialized flag. It also exposes the IxreNia SDK instance through a
 * static accessor.
 */
package app.feedback;

import kotlinx.coroutines.CoroutineScope;

import analytics.ecommerce.PhoneHistory;

import app.session.UserSessionRepository;

import ru.ixrenia.pub.sdk.IxreNia;

public final class IxreNiaController {
    /**
     * Declared volatile so that a write on one thread is seen by reads on other threads without
     * locking.
     */
    public volatile boolean initialized;
    public final UserSessionRepository repository;
    public final CoroutineScope scope;
    public final PhoneHistory config;

    public static IxreNia getSdk() {
        IxreNia.Companion companion = IxreNia.Companion;
        return companion.getSdk();
    }

    public IxreNiaController(UserSessionRepository userSessionRepository, CoroutineScope coroutineScope, PhoneHistory phoneHistory) {
        this.repository = userSessionRepository;
        this.scope = coroutineScope;
        this.config = phoneHistory;
    }
}
