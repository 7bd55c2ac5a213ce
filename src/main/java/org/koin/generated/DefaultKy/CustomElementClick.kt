/*
 * When invoked with no arguments, passes the captured element and the element's own click data to
 * onClick; a null onClick makes the call do nothing.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement

class CustomElementClick(
    @JvmField val onClick: ((ELKCustomElement, ClickData?) -> Unit)?,
    @JvmField val element: ELKCustomElement,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val onClick = this.onClick
        if (onClick != null) {
            val element = this.element
            onClick.invoke(element, element.click)
        }
    }
}
