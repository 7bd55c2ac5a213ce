/*
 * Lays out a profile header inside a column: an avatar, then the name and phone text, then a
 * full-width row of four hot-key items with spacers between them. The avatar URL, name and phone
 * are written into the code, so every composition shows the same header. The hot keys come from a
 * shared list that is read each time the screen composes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

object ProfileScreen {

    @Composable
    fun ColumnScope.Content() {
        UserAvatar(url = "https://vk.com/sticker/1-6157-512")
        Spacer(Modifier.height(16.dp))
        ViewModelFactory2.ProfileText(name = "Клиент В.", phone = "+7 (999) 999-99-99", color = Color.i)
        Spacer(Modifier.height(24.dp))
        Row(Modifier.fillMaxWidth()) {
            // The list is indexed 0 to 3 directly, so it must hold at least four entries or
            // composition throws.
            ActivityHelper.hotKeys.let { hotKeys ->
                HotKeyItem(hotKeys[0], contentColor = Color.k, colorFilter = ColorFilter.tint(Color.c))
                Spacer(Modifier.width(Dimens.spacing))
                HotKeyItem(hotKeys[1], colorFilter = ColorFilter.tint(Color.j))
                Spacer(Modifier.width(Dimens.spacing))
                HotKeyItem(hotKeys[2], contentColor = Color.j, colorFilter = ColorFilter.tint(Color.k))
                Spacer(Modifier.width(Dimens.spacing))
                HotKeyItem(hotKeys[3])
            }
        }
    }

}
