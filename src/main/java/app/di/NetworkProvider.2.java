package app.di;

import app.injection.ConfigRefresher;
import app.injection.ModuleFactory;
import app.messaging.MessageHelper;
import app.ui.chat.AgentTextHolderFactory;

import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

import dd.q;

import hs.e_2;
import hs.l_2;

import java.util.ArrayList;
import java.util.Objects;

import jn.x_2;

import socket.state.SocketConfigObserver;

/**
 * The rest of NetworkProvider: its chat cases 0–2 and their constructors (the default case, the
 * feedback form's NPS slider, and the four-argument constructor are in NetworkProvider.java).
 */
public final class NetworkProvider implements dagger.internal.Factory {
    /**
     * The two dedicated constructors set 0 and 1. Other values come from the four-argument
     * constructor, and anything above 2 takes the default branch.
     */
    public final int caseId;
    public final Object dependency;
    public final dagger.internal.Factory dependencyProvider;
    public final javax.inject.Provider provider;

    public NetworkProvider(MessageHelper messageHelper, SdkServiceProvider sdkServiceProvider, javax.inject.Provider activityRef) {
        this.caseId = 1;
        this.dependency = messageHelper;
        this.dependencyProvider = sdkServiceProvider;
        this.provider = activityRef;
    }

    @Override
    public final Object get() {
        int i = this.caseId;
        switch (i) {
            case 0:
                x_2 okHttpClient = (x_2) this.provider.get();
                // These casts hold only for objects made by the LogLevelModule constructor, which
                // stores a SdkServiceProvider and a ChatSocketProvider.
                l_2 converterFactory = (l_2) ((SdkServiceProvider) this.dependency).get();
                e_2 callAdapterFactory = (e_2) ((ChatSocketProvider) this.dependencyProvider).get();
                q scopeDelegate = new q(19);
                scopeDelegate.m("https://fensanix.com/");
                scopeDelegate.b = okHttpClient;
                ((ArrayList) scopeDelegate.e).add(callAdapterFactory);
                ((ArrayList) scopeDelegate.d).add(converterFactory);
                // Exactly one call adapter factory and one converter factory are added before t()
                // builds the result.
                return scopeDelegate.t();
            case 1:
                MessageHelper messageHelper = (MessageHelper) this.dependency;
                SdkServiceProvider extraHolder = (SdkServiceProvider) this.dependencyProvider;
                javax.inject.Provider parentView = this.provider;
                JivoChatFragment fragment = (JivoChatFragment) messageHelper.fragment;
                // Must run while the fragment's view exists. requireNonNull throws
                // NullPointerException if the view lifecycle owner is null.
                return new AgentTextHolderFactory(Objects.requireNonNull(fragment.getViewLifecycleOwner()),
                        extraHolder, fragment.getChatSettings(), parentView);
            case 2:
                JivoWebSocketService socketWrapper = (JivoWebSocketService) this.provider.get();
                JivoWebSocketService activityObserver = (JivoWebSocketService) ((javax.inject.Provider) this.dependency).get();
                ConfigRefresher activityNotifier = (ConfigRefresher) ((ModuleFactory) this.dependencyProvider).get();
                return new SocketConfigObserver(socketWrapper, activityObserver, activityNotifier);
        }
    }

    public NetworkProvider(LogLevelModule logLevelModule, javax.inject.Provider activityRef, SdkServiceProvider sdkServiceProvider, ChatSocketProvider chatSocketProvider) {
        this.caseId = 0;
        this.provider = activityRef;
        this.dependency = sdkServiceProvider;
        this.dependencyProvider = chatSocketProvider;
    }
}
