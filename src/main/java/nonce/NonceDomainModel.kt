/*
 * Immutable value pairing a hash with its nonce string.
 */
package nonce

data class NonceDomainModel(
    val hash: String,
    val nonce: String
)
