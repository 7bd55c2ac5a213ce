package di

import org.koin.core.qualifier.named

/** Koin qualifiers of program A's push services: [appScope] is the app-wide IO scope (coroutineScopesModule). */
object KoinQualifiers {
    val appScope = named("IoCoroutineScope")
}
