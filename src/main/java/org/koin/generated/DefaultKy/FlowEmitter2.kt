/*
 * Emits an empty string into the owner's clickStreamState when invoked.
 */
package org.koin.generated.DefaultKy

class FlowEmitter2(
    @JvmField val owner: StandStorage
) {

    suspend operator fun invoke() {
        owner.clickStreamState.emit("")
    }
}
