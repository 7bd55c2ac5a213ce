package cartdialog

// The rest of ActionRunner (kept out): kinds 1, 3, 6, 9, 10, 13-25, 27, 28, whose classes are out of the build or
// exist nowhere (SessionInfo, ChatViewModel, TinkoffAuthFragment, BundlesTitle, RoomQuery,
// NotificationSoundInstaller, StateHolder, PackedPair, HolderState/KeyState, ProductHolder/CartItemHolder, GalveTraBottomSheet,
// FilterAdapter, ProductDetailsState); kind 1 reads AdvertisementBottomSheet's private binding, 18 OverlayController.state
// (no such member), 23 Koin's internal getKoinScope; kind 27 builds savedstate's internal Recreator.

import app.catalog.subcategory.Action
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import ui.binding.MultiLayoutBinding
import chat.ChatViewModel
import checkout.totals.TotalsPresentationModel
import com.google.crypto.tink.internal.BundlesTitle
import com.fensanix.sdk.ui.chat.JivoChatFragment
import database.AppDatabase2
import app.dialogs.DialogQueue
import app.filter.FilterAdapter
import app.ui.detail.CartItemHolder
import app.ui.detail.ProductHolder
import inputfield.InputModel
import app.items.view.Callbacks
import kotlinx.coroutines.launch
import app.dispatch3.ReferralBringFriendParticipantsItem
import app.main.CurrentStateEmitLambda
import node.invalidateDraw
import node.invalidateMeasurement
import node.invalidateSemantics
import app.notification.sound.NotificationSoundInstaller
import app.onboarding2.Variant
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import overlay.OverlayController
import productdetails.ProductDetailsState
import query.RoomQuery
import app.rating.UpdateAppDialogFragment
import app.reminder.data.SelneRexDao_Impl
import ru.zenvenix.R
import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet
import ru.zenvenix.ui.auth.tinkoff.TinkoffAuthFragment
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.common.AdvertisementBottomSheet
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase_Impl
import session.SessionInfo
import state.StateHolder
import app.store.StoreDomainModel
import textstate.HolderState
import textstate.KeyState
import units.PackedPair
import app.util2.PackedUnits
import java.io.File
import java.util.UUID

class ActionRunnerRest(private val target: Any, private val kind: Int) {
    fun invoke(): Any? {
        when (kind) {
            1 -> {
                val dialog = target as AdvertisementBottomSheet
                val title = (dialog.binding.title as AppCompatTextView).getText().toString()
                val clipboard =
                    dialog.requireContext().getSystemService("clipboard") as? ClipboardManager
                // If the clipboard service is unavailable, nothing is copied.
                clipboard?.setPrimaryClip(ClipData.newPlainText("", title))
            }
            18 -> {
                val overlay = target as OverlayController
                overlay.state.update(Variant.first)
            }
            23 -> {
                val fragment = target as UpdateAppDialogFragment
                val koinScope = fragment.requireActivity().getKoinScope()
                return koinScope.get<DialogQueue>(null, null)
            }
            3 -> {
                target as SessionInfo
                // The target is only type-checked. Each call returns a new random UUID.
                return UUID.randomUUID().toString()
            }
            6 -> {
                val fragment = target as JivoChatFragment
                val owner = fragment.requireActivity()
                val factory = fragment.viewModelFactory
                // Scoping to the activity's store rather than the fragment's lets the view model
                // outlive the fragment.
                val store = owner.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val provider = ViewModelProvider(store, factory, extras)
                val qualifiedName = ChatViewModel::class.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This matches the default key ViewModelProvider builds for a class, so every
                // caller that gets ChatViewModel from this activity's store receives the same
                // instance.
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                return provider.get(key, ChatViewModel::class)
            }
            10 -> {
                val fragment = target as TinkoffAuthFragment
                val phone = fragment.args.phone
                val values = arrayOf<Any?>(phone)
                // The phone is passed as the only injection parameter.
                return ParametersHolder(values.toMutableList())
            }
            13 -> return (target as BundlesTitle).open(":memory:")
            14 -> {
                val query = target as RoomQuery
                return query.database.open(query.key)
            }
            15 -> {
                val installer = target as NotificationSoundInstaller
                val context = installer.host.get()
                return AppDatabase2(context)
            }
            16 -> return target as StateHolder
            17 -> {
                // Masking low keeps a negative value from sign-extending over the high bits. For
                // example, high=1 and low=-1 give 0x1FFFFFFFF.
                val unit = target as PackedPair
                // high goes into the upper 32 bits, low into the lower 32 bits
                val value = unit.high.toLong() shl 32 or (unit.low.toLong() and 0xFFFFFFFFL)
                return PackedUnits(value)
            }
            19 -> {
                val holder = target as HolderState
                // The callback is cleared before invalidating, so the next semantics, measure and
                // draw passes run without it.
                holder.callback = null
                holder.invalidateSemantics()
                holder.invalidateMeasurement()
                holder.invalidateDraw()
                return true
            }
            20 -> {
                val holder = target as KeyState
                // The listener is cleared first for the same reason as kind 19.
                holder.listener = null
                holder.invalidateSemantics()
                holder.invalidateMeasurement()
                holder.invalidateDraw()
                return true
            }
            21 -> {
                val holder = target as ProductHolder
                (holder.host as () -> Any?).invoke()
            }
            22 -> {
                // The listener must itself be an ActionRunner. Its result is discarded.
                val holder = target as CartItemHolder
                (holder.listener as ActionRunner).invoke()
            }
            24 -> {
                val sheet = target as GalveTraBottomSheet
                sheet.filterController.onError()
            }
            27 -> {
                val owner = target as SavedStateRegistryOwner
                val lifecycle = owner.lifecycle
                lifecycle.addObserver(Recreator(owner))
            }
            28 -> {
                val callback = target as (Any?) -> Unit
                callback.invoke(ProductDetailsState)
            }
        }
        return Unit
    }
}
