package org.koin.generated.DefaultKy

class ClearSessionLambda(
    val owner: BatchSender
) : () -> Unit {

    override fun invoke() {
        // Detaches the owner's channel (the session); calling this again has no further effect.
        owner.sender = null
    }

}
