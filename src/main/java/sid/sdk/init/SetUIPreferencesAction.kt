/*
 * Writes the caller's SIDPreferences into the stored UI state by reading the current value and
 * building the new one with l1IIIIIIIIIII1I.do__3.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.IIIIlIIIIlIIIII
import org.koin.generated.DefaultKy.l1IIIIIIIIIII1I
import org.koin.generated.DefaultKy.ll1llllllllll
import org.koin.generated.DefaultKy.llllllllIlllll
import sid.sdk.global.models.SIDPreferences

/**
 * Применяет пользовательские настройки UI.
 */
internal class SetUIPreferencesAction(private val preferences: SIDPreferences) : () -> Unit {

    override operator fun invoke() = applyUIPreferences()

    private fun applyUIPreferences() {
        (ll1llllllllll.do__2.value as llllllllIlllll).do__2.run {
            val current = (do__2 as IIIIlIIIIlIIIII).do__4()
            (do__2 as IIIIlIIIIlIIIII).do__2(
                if (
                    current.do__2 == null
                    && current.if__2 == null
                    && current.for_.themeColor.light == null
                    && current.for_.themeColor.dark == null
                ) {
                    // When do__2, if__2 and both the light and dark theme colours are all null,
                    // the given preferences are stored unchanged.
                    l1IIIIIIIIIII1I.do__3(current, null, null, preferences, 3)
                } else {
                    val savedPreferences = current.for_
                    // Otherwise the saved preferences are the receiver of merge, and the new
                    // preferences are its argument.
                    l1IIIIIIIIIII1I.do__3(current, null, null, savedPreferences.merge(preferences), 3)
                }
            )
        }
    }
}
