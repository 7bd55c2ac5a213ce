/*
 * Builds one of five objects, chosen by caseId, from three injected providers read in the order
 * contextProvider, listenerProvider, extraProvider. Case 0 configures a w_2 builder with two
 * thirty-second values and three interceptors, then wraps it in x_2. Cases 1 to 3 pass the three
 * values straight to ChatHolder, ContactFormViewModel or PagedEventHandler, and any other caseId
 * builds a SocketContextObserver. The casts hold only if each provider's value matches the chosen
 * case.
 */
package app.di;

import app.contactform.ContactFormView;
import app.context.ContextProvider;
import app.dispatch4.ChainBuilderFactory;
import app.events2.Logger;
import app.files.FileStorage;
import app.forms.ContactFormViewModel;
import app.handlers.PagedEventHandler;
import app.injection.ChatHolder;
import app.network.UrlRewriteInterceptor;
import app.network.UserAgentInterceptor;
import app.prefs.KeyValueStorage;
import app.socket2.MessageSocket;

import chat.core.MessageStore;

import com.fensanix.sdk.socket.JivoWebSocketService;

import java.util.concurrent.TimeUnit;

import jn.w_2;
import jn.x_2;

import pagination.PaginationController;

import socket.state.SocketContextObserver;

/**
 * Creates the HTTP client and other dependencies that take three providers, chosen by {@link #caseId}.
 */
public final class ClientProvider implements dagger.internal.Factory {
    /**
     * Values 0 to 3 map to fixed cases, and every other value, such as 4 or -1, falls through to
     * the SocketContextObserver branch.
     */
    public final int caseId;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider extraProvider;
    public final javax.inject.Provider listenerProvider;

    /**
     * The second argument goes to listenerProvider and the third to extraProvider, so get reads
     * them in parameter order rather than field order.
     */
    public ClientProvider(javax.inject.Provider activityRef, javax.inject.Provider activityRef2, javax.inject.Provider activityRef3, int i) {
        this.caseId = i;
        this.contextProvider = activityRef;
        this.listenerProvider = activityRef2;
        this.extraProvider = activityRef3;
    }

    @Override
    public final Object get() {
        int i = this.caseId;
        switch (i) {
            case 0:
                ContextProvider contextProvider = (ContextProvider) this.contextProvider.get();
                FileStorage fileStorage = (FileStorage) this.listenerProvider.get();
                Logger eventLogger = (Logger) this.extraProvider.get();
                w_2 builder = new w_2();
                // Both builder fields x and w take the value kn.g_2.b returns for 30 seconds.
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.x = kn.g_2.b(30L, timeUnit);
                builder.w = kn.g_2.b(30L, timeUnit);
                // Interceptors go into builder.c in this order: URL rewrite, user agent, then
                // logging.
                builder.c.add(new UrlRewriteInterceptor(fileStorage, eventLogger));
                builder.c.add(new UserAgentInterceptor(contextProvider.getContext()));
                zn.c_2 loggingInterceptor = new zn.c_2();
                // The level comes from the shared static LogLevelModule.defaultLevel, which is
                // NONE, so changing that one field changes every client built here.
                zn.a_2 level = LogLevelModule.defaultLevel;
                loggingInterceptor.a = level;
                builder.c.add(loggingInterceptor);
                return new x_2(builder);
            case 1:
                FileStorage fileStorage2 = (FileStorage) this.contextProvider.get();
                MessageSocket socket = (MessageSocket) this.listenerProvider.get();
                KeyValueStorage keyValueStorage = (KeyValueStorage) this.extraProvider.get();
                return new ChatHolder(fileStorage2, socket, keyValueStorage);
            case 2:
                FileStorage fileStorage3 = (FileStorage) this.contextProvider.get();
                ContactFormView contactFormView = (ContactFormView) this.listenerProvider.get();
                ChainBuilderFactory chainBuilder = (ChainBuilderFactory) this.extraProvider.get();
                return new ContactFormViewModel(fileStorage3, contactFormView, chainBuilder);
            case 3:
                MessageStore messageStore = (MessageStore) this.contextProvider.get();
                PaginationController pagination = (PaginationController) this.listenerProvider.get();
                MessageSocket socket2 = (MessageSocket) this.extraProvider.get();
                return new PagedEventHandler(messageStore, pagination, socket2);
            default:
                JivoWebSocketService adapter = (JivoWebSocketService) this.contextProvider.get();
                JivoWebSocketService wrapper = (JivoWebSocketService) this.listenerProvider.get();
                ContextProvider contextProvider2 = (ContextProvider) this.extraProvider.get();
                return new SocketContextObserver(adapter, wrapper, contextProvider2);
        }
    }

    /**
     * Fixes caseId at 0, so a provider made this way always builds the case 0 client, and the
     * LogLevelModule argument is not kept.
     */
    public ClientProvider(LogLevelModule logLevelModule, javax.inject.Provider activityRef, javax.inject.Provider activityRef2, javax.inject.Provider activityRef3) {
        this.caseId = 0;
        this.contextProvider = activityRef;
        this.listenerProvider = activityRef2;
        this.extraProvider = activityRef3;
    }
}
