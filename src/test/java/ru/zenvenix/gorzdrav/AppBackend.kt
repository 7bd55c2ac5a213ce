package ru.zenvenix.gorzdrav

import app.core2.EnvironmentStorage
import backend.BackendServer
import java.net.URL

/** The backend replacement for the test classes that start App: App reads its URL from the app.baseUrl setting. */
object AppBackend {
    fun start() {
        System.setProperty("app.baseUrl", "http://127.0.0.1:${BackendServer.start(0)}/")
    }

    fun stop() {
        BackendServer.stop()
        System.clearProperty("app.baseUrl")
    }

    /**
     * The API's URL is kept once per process (EnvironmentStorage.PROD_ENVIRONMENT), maybe from an earlier class of the
     * sandbox: the backend listens there; returns that URL.
     */
    fun listenAtAppsUrl(): String = EnvironmentStorage.PROD_ENVIRONMENT.baseUrl.also { BackendServer.start(URL(it).port) }
}
