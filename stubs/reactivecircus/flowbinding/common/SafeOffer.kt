// Stand-in for flowbinding-common 1.0.0's safeOffer: flowbinding-material 1.0.0 (the newest version the registry
// serves) calls it, and flowbinding-common 1.2.0 (which flowbinding-android 1.2.0 needs) no longer has it.
@file:JvmName("SafeOfferKt")

package reactivecircus.flowbinding.common

import kotlinx.coroutines.channels.SendChannel

/** Sends [value] unless the channel is closed or full; whether it was sent. */
fun <E> SendChannel<E>.safeOffer(value: E): Boolean = !isClosedForSend && trySend(value).isSuccess
