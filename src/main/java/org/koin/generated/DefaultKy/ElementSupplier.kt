/*
 * Wraps one ELKCustomElement as a no-argument function that returns that same instance on every
 * call.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement

class ElementSupplier(val element: ELKCustomElement) : () -> ELKCustomElement {
    override fun invoke(): ELKCustomElement {
        return element
    }
}
