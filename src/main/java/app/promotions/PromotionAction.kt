/*
 * Runs one of seven small callbacks chosen by switchIndex, each casting the captured first and
 * second values to the types its branch expects. Branch 1 and the default branch look up a list
 * item from a view holder's current position and pass it to a click handler. The other branches
 * rebuild an outline, fill a reference, open an app link, pass a region id, or copy a promotion's
 * erid. A wrong pairing of index and values fails with a ClassCastException when invoked, not when
 * built.
 */
package app.promotions

import androidx.room.m_2
import app.banner.action.OpenAppLink
import app.catalog.subcategory.MultiTypeAdapter
import app.categories.CategoryViewHolder
import app.categories.DispatchCallback
import app.host.ActivityCallbacks
import region.selection.RegionFragmentCallback
import region.selection.RegionItem
import banners.BonusEventItem
import kotlin.jvm.internal.Ref
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ui.callbacks.ItemClickCallback
import ui.draw.DrawNodeScope
import ui.draw.NodeLocals
import ui.list.ItemClickBinder
import ui.outline.OutlineNode
import ui.outline.ShapeNode
import ui.painting.BaseViewHolder
import ui.platform.PlatformLocals
import ui.recycler.ListDiffer

/**
 * Shared body of several small callbacks; [switchIndex] selects the one to run
 * on the captured [first] and [second] values.
 */
class PromotionAction(
  private val switchIndex: Int,
  private val first: Any?,
  private val second: Any?,
) : () -> Unit {

  override fun invoke() {
    when (switchIndex) {
      0 -> {
        val fragment = first as PromotionsFragment
        val ad = second as BaseAdapterLayer
        val vm = fragment.viewModel
        val erid = (ad as PromotionAds).erid
        // The effect is posted only when copy returns true; the activity callback below runs
        // either way.
        if (vm.analytics.copy(erid)) {
          vm.postEffect(PromotionUtils)
        }

        val activity = fragment.requireActivity()

        if (activity is ActivityCallbacks) {
          activity.onPromotionAction()
        }
      }
      1 -> {
        val adapter = first as MultiTypeAdapter
        val vh = second as BaseViewHolder
        val handler = adapter.onItemClick as ItemClickCallback
        // The position is read at click time, so the item comes from the differ's list as it is
        // now.
        val item = adapter.differ.currentList[vh.itemPosition()]
        handler.invoke(item)
      }
      2 -> {
        val footer = first as OutlineNode
        val parent = second as DrawNodeScope
        // Rebuilds the outline for the scope's current size and layout direction.
        footer.outline = footer.shape.createOutline(
          parent.drawScope.size(),
          parent.layoutDirection,
          parent,
        )
      }
      3 -> {
        @Suppress("UNCHECKED_CAST")
        val ref = first as Ref.ObjectRef<Any?>
        // The value is handed back through the ref's element, which the holder of the ref reads
        // after invoke.
        ref.element = NodeLocals.readLocal(second as ShapeNode, PlatformLocals.local)
      }
      4 -> {
        val d = first as m_2
        val appReviewConfig = second as BonusEventItem
        d.invoke(OpenAppLink(appReviewConfig.link ?: ""))
      }
      5 -> {
        val binder = first as ItemClickBinder
        val comp = second as RegionItem
        (binder.callback as RegionFragmentCallback).invoke(comp.regionId)
      }
      else -> {
        val binder = first as ItemClickBinder
        val holder = second as CategoryViewHolder
        val handler = binder.callback as DispatchCallback
        val item = (binder.source as ListDiffer).currentList[holder.itemPosition()]
        handler.invoke(item)
      }
    }
  }

}
