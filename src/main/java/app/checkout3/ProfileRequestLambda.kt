/*
 * Runs one of four profile service calls chosen by label: 0 gets the profile, 1 logs out, 2
 * deletes the user, and any other value gets allowed features.
 */
package app.checkout3

internal class ProfileRequestLambda(private val label: Int, private val repository: ProfileRepository) {

    suspend operator fun invoke(): Any? {
        when (label) {
            0 -> return repository.service.getProfile()
            1 -> return repository.service.logout()
            2 -> return repository.service.deleteUser()
            else -> return repository.service.getAllowedFeatures()
        }
    }
}
