/*
 * Sends the whole item list as one value into the owner's flow.
 */
package org.koin.generated.DefaultKy

suspend fun ItemsEmitter(owner: CombinedSource, items: List<Any>) {
    owner.flow.emit(items)
}
