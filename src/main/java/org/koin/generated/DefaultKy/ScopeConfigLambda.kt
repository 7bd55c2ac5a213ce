/*
 * Adds the hooks from the configurer's options to the client builder, then passes the builder to
 * TlsClientConfigurer.configureClient and returns its result.
 */
package org.koin.generated.DefaultKy

import network.ClientBuilder

class ScopeConfigLambda(
    private val configurer: TlsClientConfigurer,
) : (ClientBuilder) -> Any? {

    override fun invoke(clientBuilder: ClientBuilder): Any? {
        clientBuilder.add(
            (configurer.options as ClientOptions).hooks,
        )
        return TlsClientConfigurer.configureClient(
            configurer,
            clientBuilder,
        )
    }
}
