package app.profile2

import app.di5.ProfileStateHolder
import app.network2.SuccessResult
import app.profile.ProfileDomainModel

/**
 * Selector 0 stores the profile of a successful result in the session;
 * any other selector rebuilds and publishes the state of a [ProfileStateHolder].
 */
class ProfileUpdateLambda(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val selector: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // A successful result with a null profile leaves the session unchanged and returns
                // null instead of Unit.
                val profile = (firstArg as SuccessResult<*>).data as ProfileDomainModel?
                if (profile != null) {
                    (secondArg as ProfileRepository).sessionStore.updateProfile(profile)
                    Unit
                } else {
                    null
                }
            }
            else -> {
                val holder = firstArg as ProfileStateHolder
                // prepare runs before buildState, and the one built state is then published to
                // both the host and lastState.
                ProfileStateHolder.prepare(holder)
                val s = ProfileStateHolder.buildState(holder, secondArg)
                holder.stateHost.state.setValue(s)
                holder.lastState.setValue(s)
                Unit
            }
        }
    }
}
