/*
 * Dispatches on a case index to one of many deferred actions, so one class can serve as a
 * zero-argument lambda and as a Callback. Most cases resolve a ViewModel for an owner taken from
 * receiver, with the Scope taken from extra. The other cases walk a modifier node chain into an
 * ActionBuilder, re-place a layout node's children, supply bounds, capture focus, format a scope
 * log line, register Koin modules or resolve a CoroutineScope. receiver and extra are untyped and
 * cast per case, so whoever creates an instance must pair each index with matching argument types,
 * or invoke throws ClassCastException.
 */
package app.search

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import androidx.lifecycle.q1_2
import about.AboutFragmentProvider
import about.AboutViewModel
import app.auth.AuthViewModel
import auth2.DependencyProvider
import app.bonus.BonusProgramCongratulationViewModel
import galvetra.GalveTraViewModel
import app.bonuslevels.BonusLevelsViewModel
import app.cards.CardsViewModel
import app.cart.CartLazyProvider
import app.cart.CartViewModel2
import app.checkout2.HomeDependencyLookup
import app.checkout2.CheckoutViewModel
import app.collection.MutableVector
import app.common.DimenUtil
import app.core.Unit
import app.delivery.SelectDeliveryScreen
import app.profile.address.SelectDeliveryViewModel
import app.value.ValueSource
import analytics.ecommerce.EcommerceSender
import app.favorites.ui.FavoritesViewModel
import app.focus.FocusOwner
import app.function.Callback
import app.geometry.ImageHolder
import app.layout.DelegatingNode
import app.layout.LayoutNode
import app.layout.LayoutOwnerState
import app.layout.LayoutPass
import app.layout.ModifierElementNode
import app.layout.ModifierNodeOwner
import app.layout.ModifierNodeUtils
import app.layout.NodeChainHead
import app.layout.UsageState
import app.navigation.NavigationViewModel
import app.orders.OrdersProvider
import app.orders.OrdersViewModel
import app.lookup.Scope
import productdescription.AppViewModel
import productdescription.ViewModelStoreSupplier
import app.selnerex.SelneRexViewModel
import app.selnerex.MedicineFormScopeProvider
import app.selnerex.MedicineSearchViewModel
import app.selnerex.ReceptionScheduleScopeProvider
import app.selnerex.ReceptionScheduleViewModel
import app.selnerex.SearchBottomSheetProvider
import app.scan.ProductScanViewModel
import app.scan.ScanProvider
import app.screen.ScreenProvider
import app.semantics.ActionBuilder
import splash.SplashViewModel
import app.store.MutableValueHolderFilter
import app.map.StoreSelectionActions
import app.storelist.ViewModelStoreFactory
import storeselection.StoreSelectionProvider
import app.storeselection.ui.StoreBottomSheetProvider
import app.ui.transform.ModifierNode
import app.util2.DateTimeBase
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.feature.bonus_program.bonus_levels.BonusLevelsBottomSheet
import ru.zenvenix.feature.bonus_program.congratulation.BonusProgramCongratulationBottomSheet
import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet
import ru.zenvenix.feature.favorites.ui.FavoritesFragment
import ru.zenvenix.feature.important_product.description.FenneLioDescriptionBottomSheet
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.cart.cards.CardsBottomSheet
import ru.zenvenix.ui.splash.StartActivity

/**
 * Holds the case index chosen at creation and two untyped arguments. The index fixes what receiver
 * and extra must be, and nothing checks that pairing until invoke casts them. The 0 passed to
 * Lambda is the arity, which matches the no-argument invoke.
 */
class InjectionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(0), Callback {

    /**
     * Each call reruns the selected case, so ViewModel cases resolve again and cases 1, 2, 9 and
     * 24 repeat their side effects. The action cases return Unit.INSTANCE instead of null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 and the other ViewModel cases pass the owner, the ViewModel class, two nulls
            // and the Scope from extra to DimenUtil.resolveViewModel, and they return its result.
            0 -> DimenUtil.resolveViewModel((receiver as ViewModelFactory2).fragment, SearchViewModel::class, null, null, extra as Scope)
            1 -> {
                // Walks the node chain for nodes of kind 8, expanding delegating nodes with an explicit stack.
                val modifierChain = (receiver as LayoutNode).modifierChain
                val configHolder = extra as Ref.ObjectRef<Any?>
                // Bit 8 of the tail's aggregateKindSet gates the whole walk, so a chain without
                // that bit is skipped without visiting any node.
                if (((modifierChain.tail as ModifierNode).aggregateKindSet and 8) != 0) {
                    var node: ModifierNode? = modifierChain.head as NodeChainHead
                    while (node != null) {
                        // Head nodes lacking bit 8 are passed over. For a match, the inner loop
                        // visits the node and any delegates it fans out to, and stack holds the
                        // pending branches.
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var stack: MutableVector<ModifierNode>? = null
                            while (current != null) {
                                if (current is ModifierElementNode) {
                                    // An attached element starts a fresh ActionBuilder in
                                    // configHolder with mergesDescendants set. Later elements
                                    // write into that same builder until another attached element
                                    // replaces it.
                                    if (current.isAttached()) {
                                        val config = ActionBuilder()
                                        configHolder.element = config
                                        config.mergesDescendants = true
                                    }
                                    // A detached element sets clearsDescendants on whichever
                                    // builder configHolder holds at that moment.
                                    if (current.isDetached()) {
                                        (configHolder.element as ActionBuilder).clearsDescendants = true
                                    }
                                    current.applyTo(configHolder.element as ActionBuilder)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // Only delegates with bit 8 are counted. With one match,
                                    // current moves to that delegate and the loop restarts there
                                    // without using the stack. With more matches, they go onto the
                                    // stack. Example with delegates A(8), B, C(8): A becomes
                                    // current, then C pushes A and C and clears current, so count
                                    // ends at 2 and the next node comes from pop.
                                    var delegate: ModifierNode? = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                // current is non-null only when the second match is
                                                // found, so the first match is pushed exactly once
                                                // and later matches are pushed alone.
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // With zero matches, current still points at the delegating
                                    // node itself, and it falls through to pop like a leaf.
                                    if (count == 1) continue
                                }
                                // The inner loop ends once pop yields null, so each matched head
                                // node is finished before node moves on to its child.
                                current = ModifierNodeUtils.pop(stack)
                            }
                        }
                        node = node.child
                    }
                }
                Unit.INSTANCE
            }
            2 -> {
                // Re-places the children and marks those that lost their place order as not placed.
                val pass = receiver as LayoutPass
                val layoutState = pass.layoutState
                // The counter restarts at 0, and each child's old placeOrder is saved before it is
                // set to Int.MAX_VALUE. The comparison after placeChildren can then tell which
                // children received a new order.
                layoutState.placeOrderCounter = 0
                val children = layoutState.layoutNode.childVector()
                val content = children.content
                val size = children.size
                for (i in 0 until size) {
                    val child = (content[i] as LayoutNode).layoutDelegate.layoutPending
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    // Children whose usage state is InLayoutBlock are reset to NotUsed at the
                    // start of this pass.
                    if (child.usageState == UsageState.InLayoutBlock) {
                        child.usageState = UsageState.NotUsed
                    }
                }
                val root = layoutState.layoutNode
                val linesChildren = root.childVector()
                val linesContent = linesChildren.content
                val linesSize = linesChildren.size
                // usedDuringLayout starts false for every child, and whatever it holds after
                // placement is copied into previousUsedDuringLayout by the last loop.
                for (i in 0 until linesSize) {
                    (linesContent[i] as LayoutNode).layoutDelegate.layoutPending.alignmentLines.usedDuringLayout = false
                }
                val lookaheadDelegate = pass.node().lookaheadDelegate
                // While a lookahead delegate exists, each child's lookahead takes the delegate's
                // lookingAhead flag before placement and is set back to false afterwards, so the
                // copied flag holds only around the placeChildren call.
                if (lookaheadDelegate != null) {
                    val wasLookingAhead = lookaheadDelegate.lookingAhead
                    val childList = root.childList()
                    val childCount = childList.size
                    for (i in 0 until childCount) {
                        val childLookahead = ((childList[i] as LayoutNode).modifierChain.owner as ModifierNodeOwner).findLookahead()
                        if (childLookahead != null) childLookahead.lookingAhead = wasLookingAhead
                    }
                }
                (extra as LayoutOwnerState).measureResult().placeChildren()
                // pass.node() is read again here instead of reusing the lookaheadDelegate captured
                // before placement.
                if (pass.node().lookaheadDelegate != null) {
                    val childList = root.childList()
                    val childCount = childList.size
                    for (i in 0 until childCount) {
                        val childLookahead = ((childList[i] as LayoutNode).modifierChain.owner as ModifierNodeOwner).findLookahead()
                        if (childLookahead != null) childLookahead.lookingAhead = false
                    }
                }
                val placedChildren = root.childVector()
                val placedContent = placedChildren.content
                val placedSize = placedChildren.size
                for (i in 0 until placedSize) {
                    val child = (placedContent[i] as LayoutNode).layoutDelegate.layoutPending
                    val previousPlaceOrder = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // Only children that lost their order are marked. A child with previous order
                    // 3 and current order Int.MAX_VALUE is marked not placed. One with
                    // Int.MAX_VALUE both times is skipped because it was already unplaced, and any
                    // child with a real new order is left alone.
                    if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.markNotPlaced(true)
                    }
                }
                val finalChildren = root.childVector()
                val finalContent = finalChildren.content
                val finalSize = finalChildren.size
                for (i in 0 until finalSize) {
                    val lines = (finalContent[i] as LayoutNode).layoutDelegate.layoutPending.alignmentLines
                    lines.previousUsedDuringLayout = lines.usedDuringLayout
                }
                Unit.INSTANCE
            }
            3 -> DimenUtil.resolveViewModel((receiver as OrdersProvider).fragment, OrdersViewModel::class, null, null, extra as Scope)
            // A non-null ImageHolder from the optional receiver callback is returned first.
            // Otherwise an attached owner yields d_2.b called with 0L and its measureSize packed
            // by DateTimeBase.packFloatPair, and a detached owner yields null.
            4 -> {
                val boundsProvider = receiver as Callback?
                if (boundsProvider != null) {
                    val bounds = boundsProvider.invoke() as ImageHolder?
                    if (bounds != null) return bounds
                }
                val owner = extra as ModifierNodeOwner
                if (owner.ownerState().attached) d_2.b(0L, DateTimeBase.packFloatPair(owner.measureSize)) else null
            }
            // Cases 5, 6, 11, 12, 16, 18 and 19 cast the provider's fragment to one specific
            // screen type, so a provider holding any other fragment throws ClassCastException.
            5 -> DimenUtil.resolveViewModel((receiver as ScreenProvider).fragment as FavoritesFragment, FavoritesViewModel::class, null, null, extra as Scope)
            6 -> DimenUtil.resolveViewModel((receiver as ScreenProvider).fragment as CardsBottomSheet, CardsViewModel::class, null, null, extra as Scope)
            // Cases 7, 10, 15 and 17 get their owner by invoking the receiver and casting the
            // result to q1_2, and all four request MutableValueHolderFilter.
            7 -> DimenUtil.resolveViewModel((receiver as ViewModelStoreFactory).invoke() as q1_2, MutableValueHolderFilter::class, null, null, extra as Scope)
            8 -> DimenUtil.resolveViewModel((receiver as DependencyProvider).fragment, AuthViewModel::class, null, null, extra as Scope)
            // Writes the focus owner's current focus into the shared ref, so the caller reads the
            // result from the ref after invoke returns.
            9 -> {
                (receiver as Ref.ObjectRef<Any?>).element = (extra as FocusOwner).currentFocus()
                Unit.INSTANCE
            }
            10 -> DimenUtil.resolveViewModel((receiver as StoreBottomSheetProvider).invoke() as q1_2, MutableValueHolderFilter::class, null, null, extra as Scope)
            11 -> DimenUtil.resolveViewModel((receiver as ScreenProvider).fragment as BonusLevelsBottomSheet, BonusLevelsViewModel::class, null, null, extra as Scope)
            12 -> DimenUtil.resolveViewModel((receiver as ViewModelStoreSupplier).fragment as FenneLioDescriptionBottomSheet, AppViewModel::class, null, null, extra as Scope)
            13 -> DimenUtil.resolveViewModel((receiver as CartLazyProvider).fragment, CartViewModel2::class, null, null, extra as Scope)
            14 -> DimenUtil.resolveViewModel((receiver as HomeDependencyLookup).fragment, CheckoutViewModel::class, null, null, extra as Scope)
            15 -> DimenUtil.resolveViewModel((receiver as StoreSelectionProvider).invoke() as q1_2, MutableValueHolderFilter::class, null, null, extra as Scope)
            16 -> DimenUtil.resolveViewModel((receiver as ViewModelStoreSupplier).fragment as BonusProgramCongratulationBottomSheet, BonusProgramCongratulationViewModel::class, null, null, extra as Scope)
            17 -> DimenUtil.resolveViewModel((receiver as StoreSelectionActions).invoke() as q1_2, MutableValueHolderFilter::class, null, null, extra as Scope)
            18 -> DimenUtil.resolveViewModel((receiver as ViewModelStoreSupplier).fragment as SelectDeliveryScreen, SelectDeliveryViewModel::class, null, null, extra as Scope)
            19 -> DimenUtil.resolveViewModel((receiver as ViewModelStoreSupplier).fragment as GalveTraBottomSheet, GalveTraViewModel::class, null, null, extra as Scope)
            20 -> DimenUtil.resolveViewModel((receiver as MedicineFormScopeProvider).fragment, SelneRexViewModel::class, null, null, extra as Scope)
            21 -> DimenUtil.resolveViewModel((receiver as ReceptionScheduleScopeProvider).fragment, ReceptionScheduleViewModel::class, null, null, extra as Scope)
            22 -> DimenUtil.resolveViewModel((receiver as SearchBottomSheetProvider).fragment, MedicineSearchViewModel::class, null, null, extra as Scope)
            // Builds a log line from the scope id and the ValueSource, using the ValueSource's
            // toString for the text after q.
            23 -> "|- create scope - id:'" + (receiver as String) + "' q:" + (extra as ValueSource)
            24 -> {
                val starter = receiver as KoinApplication
                // The ArrayList is cast to List<Module> without checking its elements, so a
                // non-Module entry fails only where it is later used as a Module.
                val list = extra as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                starter.modules(list as List<Module>)
                Unit.INSTANCE
            }
            // Resolves a CoroutineScope from the sender's source registry, passing null first and
            // the ValueSource from extra.
            25 -> (receiver as EcommerceSender).getSource().instance.registry.resolve(null, CoroutineScope::class, extra as ValueSource)
            26 -> DimenUtil.resolveViewModel((receiver as ScanProvider).fragment, ProductScanViewModel::class, null, null, extra as Scope)
            27 -> DimenUtil.resolveViewModel(receiver as MainActivity, NavigationViewModel::class, null, null, extra as Scope)
            // Cases 27 and 28 use the activity itself as the owner. Any index outside 0 to 28,
            // negative ones included, falls to the About ViewModel branch.
            28 -> DimenUtil.resolveViewModel(receiver as StartActivity, SplashViewModel::class, null, null, extra as Scope)
            else -> DimenUtil.resolveViewModel((receiver as AboutFragmentProvider).fragment, AboutViewModel::class, null, null, extra as Scope)
        }
    }
}
