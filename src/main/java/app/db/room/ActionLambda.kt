/*
 * Bundles one of two deferred suspend calls into a single no-argument suspend function, and the
 * kind tag set by each public constructor chooses which one runs. Kind 0 runs a transaction on a
 * TransactionRunner. Any other kind asks the requester's client for tokens using an
 * authorization-code grant.
 */
package app.db.room

import androidx.room.g1_2
import app.checkout3.TokenRequester
import app.net.AppConfig

class ActionLambda private constructor(
    val kind: Int,
    val owner: Any,
    val arg: Any?,
    val arg2: Any?
) : suspend () -> Any? {

    constructor(
        owner: TransactionRunner,
        arg: g1_2,
        arg2: suspend (Any?) -> Any?
    ) : this(0, owner, arg, arg2)

    constructor(
        owner: TokenRequester,
        arg: String,
        arg2: String
    ) : this(1, owner, arg, arg2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        // The unchecked casts hold only because each public constructor pairs its kind with
        // matching owner and argument types.
        when (kind) {
            0 -> {
                return (owner as TransactionRunner).transaction(
                    arg as g1_2,
                    arg2 as suspend (Any?) -> Any?
                )
            }
            else -> {
                val requester = owner as TokenRequester
                val client = requester.client
                val authHeader = requester.authHeader
                // The redirect URL is read on each invocation, not at construction.
                val redirectUrl = AppConfig.current.tinkoffRedirectUrl
                return client.getTinkoffTokens(
                    authHeader,
                    "authorization_code",
                    redirectUrl,
                    arg as String,
                    arg2 as String
                )
            }
        }
    }
}
