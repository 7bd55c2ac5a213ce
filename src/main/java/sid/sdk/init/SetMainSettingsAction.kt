/*
 * Applies the constructor's optional settings and then starts a background coroutine once.
 * partnerId, standName and userId are each applied only when non-null, through generalRamStorage,
 * SID.Login.createLoginManager and SID.Login.setUserID. profileUrl and partnerName go into the
 * stored UI state on every call, whether or not they are null. After that, the shared flag
 * lIlllllllIlll.if__2 lets only the first call reach the coroutine launch.
 */
package sid.sdk.init

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.II1IIIIIIII1III
import org.koin.generated.DefaultKy.IIII1II1IIIIII
import org.koin.generated.DefaultKy.IIIIIIIIIlIIIIIII
import org.koin.generated.DefaultKy.IIIIIlIIlIIIIIII
import org.koin.generated.DefaultKy.IIIIlIIII
import org.koin.generated.DefaultKy.IIIIlIIIIlIIIII
import org.koin.generated.DefaultKy.l1IIIIII1I
import org.koin.generated.DefaultKy.l1IIIIIIIIIII1I
import org.koin.generated.DefaultKy.lIlllllllIlll
import sid.sdk.global.models.StandName

/**
 * Применяет основные настройки.
 */
internal class SetMainSettingsAction(
    private val partnerId: String?,
    private val standName: StandName?,
    private val userId: String?,
    private val profileUrl: String?,
    private val partnerName: String?,
): () -> Unit {
    override operator fun invoke() = applyMainSettings()


    private fun applyMainSettings() {
        partnerId?.let { (SID.Settings.generalRamStorage as IIIIIIIIIlIIIIIII).do__3(it) }
        standName?.let(SID.Login::createLoginManager)
        userId?.let(SID.Login::setUserID)
        val uiStorage = IIII1II1IIIIII.do__3().case_
        // The new UI value is built from elkRoot, the value just read, and written back through
        // the same storage.
        val elkRoot = (uiStorage.do__2 as IIIIlIIIIlIIIII).do__4()
        (uiStorage.do__2 as IIIIlIIIIlIIIII).do__2(
            l1IIIIIIIIIII1I.do__3(elkRoot, profileUrl, partnerName, null, 4)
        )
        // Обновление настроек запускается только один раз
        if (lIlllllllIlll.if__2) {
            return
        }
        lIlllllllIlll.if__2 = true
        val holder = lIlllllllIlll.do__2.value as II1IIIIIIII1III
        synchronized(holder) {
            val launcher = holder.for_
            val restartCallback = l1IIIIII1I(holder)
            val previousJob = launcher.goto_
            val scope = (launcher.do__2 as IIIIlIIII).if__2()
            // The previous job is cancelled before the new one is stored in launcher.goto_, so
            // that the next call that gets this far can cancel the new one in turn.
            previousJob?.cancel()
            launcher.goto_ = scope.launch(
                block = IIIIIlIIlIIIIIII(0L, null, launcher, restartCallback) as suspend CoroutineScope.() -> Unit
            )
            if (holder.new_) {
                holder.new_ = false
            }
        }
    }
}
