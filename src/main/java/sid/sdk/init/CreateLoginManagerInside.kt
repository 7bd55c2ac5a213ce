/*
 * Builds an AuthManager for the stand, writes the stand's inner OIDC form to the general RAM
 * storage, and publishes the manager as SID.Login.loginManager before returning it.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.AuthManager
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.standNameToInner
import sid.sdk.global.models.StandName

class CreateLoginManagerInside(
    private val standName: StandName
) : () -> AuthManager {
    override fun invoke(): AuthManager {
        val manager =
            AuthManager(standName)
        (SID.Login.generalRamStorage as GeneralRamStorageImpl).setOidcStand(standNameToInner(standName))
        SID.Login.loginManager = manager
        return manager
    }
}
