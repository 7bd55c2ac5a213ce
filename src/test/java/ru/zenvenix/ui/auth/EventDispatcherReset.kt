package ru.zenvenix.ui.auth

import analytics.ecommerce.EcommerceSender
import analytics.ecommerce.EventDispatcher
import org.koin.core.context.GlobalContext
import cloud.galvenor.mobile_sdk.Galvenor

/**
 * EventDispatcher and EcommerceSender (objects) keep the services they injected first; a screen test
 * that tracks or dispatches puts their lazies back, so a later test class injects its own from its Koin.
 */
internal fun resetEventDispatcher() = listOf<Any>(EventDispatcher, EcommerceSender).forEach { owner ->
    for (field in owner.javaClass.declaredFields.filter { it.name.endsWith("\$delegate") }) {
        field.isAccessible = true
        val lazy = field.get(owner) as? Lazy<*> ?: continue
        if (!lazy.isInitialized()) continue
        val old = lazy.value!!
        val fresh = lazy { GlobalContext.get().getOrNull<Any>(old.javaClass.kotlin) ?: old }
        for (inner in lazy.javaClass.declaredFields) {
            inner.isAccessible = true
            inner.set(lazy, fresh.javaClass.getDeclaredField(inner.name).apply { isAccessible = true }.get(fresh))
        }
    }
}

/** The SDK's static list of operations queued before it is initialised; later tests start from an empty one. */
internal fun clearGalvenorPending() =
    (Galvenor::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(Galvenor) as MutableList<*>).clear()
