/*
 * Bound property reference whose get casts the receiver to CatalogSource and returns its value;
 * each kind branch returns the same value.
 */
package app.lazylayout

import app.runtime.CatalogSource
import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverValueGetter(flags: Int, val kind: Int, ownerClass: Class<*>, receiver: Any, name: String, signature: String) :
    PropertyReference0Impl(receiver, ownerClass, name, signature, flags) {

    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as CatalogSource).value
            else -> (receiver as CatalogSource).value
        }
}
