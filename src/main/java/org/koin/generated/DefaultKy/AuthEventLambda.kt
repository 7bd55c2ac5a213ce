/*
 * A suspendable callback that, when invoked, builds an AppTokenAuth event stamped with the current
 * time and saves it through the repository's authStore.
 */
package org.koin.generated.DefaultKy

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import sid.sdk.global.models.TypeAuthModel

class AuthEventLambda(
    val token: String,
    val authModel: TypeAuthModel,
    val repository: DependencyPair
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = AppTokenAuth(token, Date().time, authModel)
        repository.authStore.save(event)
    }
}
