/*
 * Points the SDK at the given stand. Under new auth, both the stand and its inner OIDC form are
 * written to the stand module's RAM storage. Otherwise, the stand is set on the general storage
 * and CreateLoginManagerInside runs through SID.runIfInitialized to build a new AuthManager.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.AuthManager
import org.koin.generated.DefaultKy.GeneralRamStorageImpl
import org.koin.generated.DefaultKy.standNameToInner
import sid.sdk.global.models.StandName

class CreateLoginManagerAction(
    private val standName: StandName
) : () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth) {
            val standModule = SID.Login.authInitializer.authLoginDIModule.standModule
            (standModule.ramStorage as GeneralRamStorageImpl).setStand(standName)
            (standModule.ramStorage as GeneralRamStorageImpl).setOidcStand(standNameToInner(standName))
            return
        } else {
            // The rebuild runs when a login manager already exists or when the requested stand
            // differs from the current manager's stand.
            if (SID.Login.loginManager != null || standName != SID.Login.manager.standName) {
                (SID.Login.generalRamStorage as GeneralRamStorageImpl).setStand(standName)
                val manager: AuthManager? = SID.runIfInitialized(
                    CreateLoginManagerInside(standName)
                )
            }
        }
    }
}
