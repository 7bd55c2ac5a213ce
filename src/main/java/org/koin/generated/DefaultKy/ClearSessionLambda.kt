package org.koin.generated.DefaultKy

class ClearSessionLambda(
    val owner: BatchSender
) : () -> Unit {

    override fun invoke() {
        // Drops the owner's session reference; calling this again has no further effect.
        owner.session = null
    }

}
