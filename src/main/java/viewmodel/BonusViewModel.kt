package viewmodel

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.quarovex.clean.domain.models.BonusesHistory

/** The bonus history list's arguments (Safe-Args' class, written by hand): the operations to list. */
class BonusViewModel(private val items: Array<BonusesHistory>) : NavArgs {

    fun items(): Array<BonusesHistory> = items

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusViewModel = BonusViewModel(
            BundleCompat.getParcelableArray(bundle, "items", BonusesHistory::class.java).orEmpty()
                .map { it as BonusesHistory }.toTypedArray()
        )
    }
}
