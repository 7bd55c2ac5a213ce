/*
 * Supplies a new PdfPageRenderer each time it is invoked.
 */
package org.koin.generated.DefaultKy

object ObjectFactory : () -> Any {
    override fun invoke(): Any = PdfPageRenderer()
}
