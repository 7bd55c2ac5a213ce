package app.dispatch

import app.order.item.HorizontalProductItem
import app.sheet.BaseFragment
import app.sheet.BaseMviFragment
import app.sheet.MviBottomSheetFragment
import app.ui.models.ButtonItem
import app.ui.models.MenuItemModel
import app.ui.models.TitleModel
import connectivity.ConnectivityReceiver
import java.util.concurrent.Callable
import kotlinx.coroutines.DisposableHandle

/**
 * Runs one of many actions on target, chosen by kind. Target must be of the type that branch casts
 * to, or a ClassCastException is thrown. Branches that produce no value return Unit, so every call
 * returns something.
 */
class SwitchDispatcher2(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
   override operator fun invoke(): Any? {
      return when (kind) {
          6 -> {
              (target as Runnable).run()
              Unit
          }
          7 -> {
              (target as Callable<*>).call()
          }
          13 -> {
              // The checkout/order product row: the row's product model carries the tap.
              (target as HorizontalProductItem).product.onClick.invoke()
              Unit
          }
          19 -> {
              (target as DisposableHandle).dispose()
              Unit
          }
          22 -> {
              val fragment = target as BaseFragment
              // The receiver shows the activity's root view while the connection is down.
              ConnectivityReceiver(fragment) { fragment.rootView }
          }
          23 -> {
              (target as MviBottomSheetFragment<*, *, *, *>).viewModel.onInit()
              Unit
          }
          24 -> {
              (target as BaseMviFragment<*, *, *, *>).viewModel.onInit()
              Unit
          }
          25 -> {
              (target as TitleModel).onClick.invoke()
              Unit
          }
          26 -> {
              ((target as MenuItemModel).type as ButtonItem).onClick.invoke()
              Unit
          }
          // Kinds 0-5, 8-12, 14-18, 20, 21, 27, 28 and the dialog branch stand in
          // SwitchDispatcher2.2.kt (out of the build) until their classes come in.
          else -> Unit
      }
   }
}
