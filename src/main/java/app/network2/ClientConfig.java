/*
 * Bundles the parts used to build the network client: an interceptor list, an OkHttp client
 * builder, a Gson instance, an HTTP cache and an EnvironmentStorage. It also has one mutable
 * MobileApi slot.
 */
package app.network2;

import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.network.api.MobileApi;

import app.core2.EnvironmentStorage;

public final class ClientConfig {
    public final List<okhttp3.Interceptor> interceptors;
    public final OkHttpClient.Builder retrofit;
    public final com.google.gson.Gson gson;
    public final Cache cacheStore;
    public final EnvironmentStorage clock;

    /**
     * The constructor does not set this field and it is not final, so it stays null until some
     * caller assigns it.
     */
    public MobileApi mobileApi;

    public ClientConfig(List<okhttp3.Interceptor> interceptors, OkHttpClient.Builder retrofit, com.google.gson.Gson gson, Cache cacheStore, EnvironmentStorage clock) {
        // Each getClass() call throws NullPointerException on a null argument, so a null builder,
        // Gson, cache or storage fails here. The interceptors list is not checked and may be null.
        retrofit.getClass();
        gson.getClass();
        cacheStore.getClass();
        clock.getClass();

        this.interceptors = interceptors;
        this.retrofit = retrofit;
        this.gson = gson;
        this.cacheStore = cacheStore;
        this.clock = clock;
    }
}
