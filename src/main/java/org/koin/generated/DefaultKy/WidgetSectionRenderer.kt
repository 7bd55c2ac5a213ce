/*
 * Renders a section backed by an ElementViewModel, then its widgets in a row or a weighted column.
 * renderSection takes the view model from LocalViewModelStoreOwner, keyed by the section's hash.
 * It collects the view model's state and starts auto-loading, then shows a placeholder while
 * loading or hands the loaded section to renderWidgets. renderWidgets chooses renderWeighted or
 * renderItems from a remembered flag that children can reach through a callback. Every function
 * shifts its change bits to the callee's parameter positions and ends by giving r()?.d a lambda
 * holding its own arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.lifecycle.ViewModel
import app.socket.DefinitionFactory
import diagnostics.Logger
import graphics.Color
import helpers.CoroutineHelper
import layout.Arrangement
import layout.ColumnKt
import layout.IntrinsicSize
import layout.RowKt
import layout.RowScopeInstance
import layout.SpacedAligned
import node.ComposeUiNodeCompanion
import preconditions.InvalidWeightLogger
import runtime.ComposeRuntime
import app.callbacks2.Composer
import runtime.ComposerCompanion
import app.callbacks2.ComposerImpl
import runtime.Effects
import app.callbacks2.MutableState
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData
import ui.Alignment
import app.ui.transform.Modifier
import ui.ModifierCompanion
import viewmodel.LocalViewModelStoreOwner

fun renderSection(section: NoScrollSectionData, screenContentModifier: Modifier, pageBg: Long, onAction: (String?, Map<String, Any>?) -> Unit, composer: Composer?, changed: Int, changed1: Int) {
    var currentSection: NoScrollSectionData = section
    var modifier: Modifier = screenContentModifier
    var background: Long = pageBg
    var action: (String?, Map<String, Any>?) -> Unit = onAction
    val composerImpl: ComposerImpl = composer as ComposerImpl
    composerImpl.X(-1407287088)
    // Change flags of the parameters, three bits per parameter
    var dirty: Int = changed
    // The slot masks are 14 for section, 112 for modifier, 896 for pageBg and 7168 for onAction.
    // Bits 1 and 2 of changed1 fill the section slot with 6 or the modifier slot with 48.
    // Otherwise 4 or 32 is chosen when f(...) returns true, and 2 or 16 when it does not.
    if (changed1 and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 14 == 0) {
        dirty = dirty or (if (composerImpl.f(section)) 4 else 2)
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or (if (composerImpl.f(screenContentModifier)) 32 else 16)
    }
    if (changed and 896 == 0) {
        // A default bit in changed1 (4 for pageBg, 8 for onAction) forces the values 128 or 1024
        // without calling e or h.
        dirty = dirty or (if (changed1 and 4 == 0 && composerImpl.e(pageBg)) 256 else 128)
    }
    if (changed and 7168 == 0) {
        dirty = dirty or (if (changed1 and 8 == 0) {
            if (composerImpl.h(onAction)) 2048 else 1024
        } else 1024)
    }
    // 1170 is 2+16+128+1024, the values the else branches above set. Only when dirty masked by
    // 5851 equals exactly that and z() is true does the body reduce to Q().
    if (dirty and 5851 == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        // Bits 2, 4 and 8 of changed1 pick the defaults for modifier, background and action. A
        // replaced background or action has its slot cleared with 896.inv() or 7168.inv(), so that
        // slot reads zero when passed on.
        if (changed and 1 == 0 || composerImpl.x()) {
            if (changed1 and 2 != 0) {
                modifier = ModifierCompanion.a
            }
            if (changed1 and 4 != 0) {
                background = defaultColor(Color.b, composerImpl)
                dirty = dirty and 896.inv()
            }
            if (changed1 and 8 != 0) {
                action = HtmlStyleDefaults.defaultOnAction
                dirty = dirty and 7168.inv()
            }
        } else {
            // On this path no defaults are recomputed, but the background and action slots are
            // still cleared when their default bits are set.
            composerImpl.Q()
            if (changed1 and 4 != 0) {
                dirty = dirty and 896.inv()
            }
            if (changed1 and 8 != 0) {
                dirty = dirty and 7168.inv()
            }
        }
        composerImpl.q()
        // The key is the decimal string of the incoming section's hashCode(), taken before any
        // loaded data replaces the section.
        val key: String = section.hashCode().toString()
        composerImpl.W(455554759)
        val owner = LocalViewModelStoreOwner.a(composerImpl)
        // Without an owner nothing is rendered; the open groups are closed and the update scope
        // is assigned before the function returns.
        if (owner == null) {
            Logger.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            composerImpl.p(false)
            // Even on this early exit, ViewActionHandler gets the original section, the modifier,
            // background and action after default replacement, and the incoming flags.
            composerImpl.r()?.d = ViewActionHandler(section, modifier, background, action, changed, changed1)
            return
        }
        val keyChanged: Boolean = composerImpl.f(key) or composerImpl.f(null)
        val remembered: Any? = composerImpl.K()
        // The view model is only requested again when the key changed or nothing is remembered yet
        val viewModelState: Any? = if (keyChanged || remembered === ComposerCompanion.a) {
            createViewModelState(owner, ElementViewModel::class, key, null, 2, null, composerImpl).also { composerImpl.f0(it) }
        } else {
            remembered
        }
        // The remembered object must be a MutableState whose value is an ElementViewModel; any
        // other type fails the cast with ClassCastException.
        val viewModel: ViewModel = (viewModelState as MutableState<*>).value as ViewModel
        composerImpl.p(false)
        val elementViewModel: ElementViewModel = viewModel as ElementViewModel
        val state_autoLoad = collectAsState(elementViewModel.state, null, composerImpl, 8, 1)
        Effects.d(ElkAutoLoadAction(elementViewModel, section, null), elementViewModel, composerImpl)
        // Loaded data replaces the incoming section only when the state's elkData is a
        // NoScrollSectionData; otherwise the parameter stays in use.
        val data: NoScrollSectionData? = (state_autoLoad.value as ElkState).elkData as? NoScrollSectionData
        if (data != null) {
            currentSection = data
        }
        // Example: loading with isFill false shows the placeholder. Loading with isFill true makes
        // isLoading false here, so the widgets render while loading goes on. With neither flag
        // set, only an empty group is emitted.
        val isLoading: Boolean = (state_autoLoad.value as ElkState).isLoading && !currentSection.isFill
        val isIdle: Boolean = !((state_autoLoad.value as ElkState).isLoading || currentSection.isFill)
        val fill: Boolean = currentSection.isFill
        val elkData: ELKData? = (state_autoLoad.value as ElkState).elkData
        val loading: Boolean = (state_autoLoad.value as ElkState).isLoading
        // ElkStateSyncAction receives currentSection after the replacement above, not the original
        // parameter.
        Effects.e(fill, elkData, loading, ElkStateSyncAction(fill, elementViewModel, currentSection, state_autoLoad, null), composerImpl)
        if (isLoading) {
            composerImpl.W(1793696433)
            // (dirty shr 3) and 14 moves the modifier slot into the first slot,
            // ComposableContainer's first parameter; for example 32 becomes 4.
            ComposableContainer(modifier, composerImpl, (dirty shr 3) and 14, 0)
            composerImpl.p(false)
        } else if (fill) {
            composerImpl.W(1793696504)
            // Modifier (112) and pageBg (896) keep their slots for renderWidgets, and 8 is fixed
            // in the first slot. onAction moves from 7168 to 57344 by shl 3, so 2048 becomes
            // 16384, while the onLoadWidgets slot stays zero.
            renderWidgets(currentSection.widgets, modifier, background, ClickHandlerLambda(elementViewModel), action, composerImpl, (dirty and 112) or 8 or (dirty and 896) or ((dirty shl 3) and 57344))
            composerImpl.p(false)
        } else if (isIdle) {
            composerImpl.W(1793696723)
            composerImpl.p(false)
        } else {
            composerImpl.W(1793696730)
            composerImpl.p(false)
        }
    }
    val scope = composerImpl.r()
    if (scope == null) {
        return
    }
    // This is the same capture as the early exit: the original section rather than currentSection,
    // plus the incoming changed and changed1.
    scope.d = ViewActionHandler(section, modifier, background, action, changed, changed1)
}

fun renderWidgets(widgets: List<ELKData?>?, modifier: Modifier, pageBg: Long, onLoadWidgets: () -> Unit, onAction: (String?, Map<String, Any>?) -> Unit, composer: Composer?, changed: Int) {
    val composerImpl: ComposerImpl = composer as ComposerImpl
    composerImpl.X(-1546714550)
    // The first remembered value is a MutableState built from false. It is created only when K()
    // returns the ComposerCompanion.a sentinel, and it is shared with ShowOnScrollLambda below.
    var curr0: Any? = composerImpl.K()
    val empty = ComposerCompanion.a
    if (curr0 === empty) {
        curr0 = ComposeRuntime.k(false, null, 2)
        composerImpl.f0(curr0)
    }
    val autoLoadingList: MutableState<Boolean> = curr0 as MutableState<Boolean>
    val stateChanged: Boolean = composerImpl.f(autoLoadingList)
    var curr1: Any? = composerImpl.K()
    if (stateChanged || curr1 === empty) {
        // This callback wraps that same state and is handed to renderWeighted or renderItems as
        // their onLoadMoreItem.
        curr1 = ShowOnScrollLambda(autoLoadingList)
        composerImpl.f0(curr1)
    }
    val onShowOnScroll: (Boolean) -> Unit = curr1 as (Boolean) -> Unit
    // A null list counts as having no info cards; otherwise at least one ELKInfoCard element is
    // needed.
    val onLoadElementGroup: Boolean = if (widgets != null) {
        widgets.filterIsInstance<ELKInfoCard>().isNotEmpty()
    } else {
        false
    }
    // The weighted column is used only when the flag is true and an info card exists, so a true
    // flag with only hot keys still gives the row. onLoadWidgets is called directly on each
    // composition of this branch.
    if (autoLoadingList.value && onLoadElementGroup) {
        composerImpl.W(-1860104532)
        onLoadWidgets.invoke()
        val actionChanged: Boolean = composerImpl.f(onAction)
        var curr2: Any? = composerImpl.K()
        if (actionChanged || curr2 === empty) {
            // Each branch remembers its own wrapper type, WeightedActionLambda here and
            // ItemActionLambda below, rebuilt when f(onAction) is true or the sentinel comes back.
            curr2 = WeightedActionLambda(onAction)
            composerImpl.f0(curr2)
        }
        // (changed shr 3) and 14 moves the modifier slot (112) into renderWeighted's first slot,
        // and 64 is set in its second slot for the list.
        renderWeighted(modifier, widgets, curr2 as (String?, Map<String, Any>?) -> Unit, onShowOnScroll, composerImpl, ((changed shr 3) and 14) or 64)
        composerImpl.p(false)
    } else {
        composerImpl.W(-1860104301)
        val actionChanged: Boolean = composerImpl.f(onAction)
        var curr2: Any? = composerImpl.K()
        if (actionChanged || curr2 === empty) {
            curr2 = ItemActionLambda(onAction)
            composerImpl.f0(curr2)
        }
        // This is the same remapping plus the pageBg slot 896, which already lines up with
        // renderItems' third parameter, background.
        renderItems(modifier, widgets, pageBg, curr2 as (String?, Map<String, Any>?) -> Unit, onShowOnScroll, composerImpl, ((changed shr 3) and 14) or 64 or (changed and 896))
        composerImpl.p(false)
    }
    val scope = composerImpl.r()
    if (scope == null) {
        return
    }
    scope.d = ItemListLambda(widgets, modifier, pageBg, onLoadWidgets, onAction, changed)
}

fun renderItems(modifier: Modifier, items: List<ELKData?>?, background: Long, onSelectElement: (String?, Map<String, Any>?) -> Unit, onLoadMoreItem: (Boolean) -> Unit, composer: Composer?, changed: Int) {
    val composerImpl: ComposerImpl = composer as ComposerImpl
    composerImpl.X(-1866045239)
    val rowModifier: Modifier = a_2.c(modifier.j(c_2.a), IntrinsicSize.Min)
    val measurePolicy = RowKt.a(Arrangement.g(Dimens.itemSpacing), Alignment.k, composerImpl, 54)
    val currentCompositeKeyHash: Int = composerImpl.T.hashCode()
    val localMap = composerImpl.l()
    val materializedModifier = CoroutineHelper.B(rowModifier, composerImpl)
    val constructor = ComposeUiNodeCompanion.b
    // After Z(), k(constructor) runs when S is true and i0() otherwise. The measure policy, local
    // map, key hash and materialized modifier follow in that order, and endComposeNode closes the
    // node once the children are emitted.
    composerImpl.Z()
    if (composerImpl.S) {
        composerImpl.k(constructor)
    } else {
        composerImpl.i0()
    }
    ComposeRuntime.o(ComposeUiNodeCompanion.f, measurePolicy, composerImpl)
    ComposeRuntime.o(ComposeUiNodeCompanion.e, localMap, composerImpl)
    val setCompositeKeyHash = ComposeUiNodeCompanion.i
    // The hash step runs only when S is true or K() differs from currentCompositeKeyHash.
    if (composerImpl.S || composerImpl.K() != currentCompositeKeyHash) {
        ComposeNodeInitializer.inlined(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
    }
    ComposeRuntime.o(ComposeUiNodeCompanion.c, materializedModifier, composerImpl)
    val itemsChanged: Boolean = composerImpl.f(items)
    var curr0: Any? = composerImpl.K()
    // items is copied into a remembered MutableState that is rebuilt only when f(items) is true or
    // the sentinel comes back. The loop reads that state's value, which may be null.
    if (itemsChanged || curr0 === ComposerCompanion.a) {
        curr0 = ComposeRuntime.k(items, null, 2)
        composerImpl.f0(curr0)
    }
    val elements: List<ELKData?>? = (curr0 as MutableState<*>).value as List<ELKData?>?
    composerImpl.W(236551535)
    if (elements != null) {
        for (element in elements) {
            val modifierCompanion = ModifierCompanion.a
            // Hot keys and info cards get RowScopeInstance.a with 1.0f, and custom elements get
            // the bare ModifierCompanion.a. Nulls and other types emit only an empty group.
            if (element is ELKHotKey) {
                composerImpl.W(-1195396248)
                val elementModifier: Modifier = RowScopeInstance.a(modifierCompanion, 1.0f)
                // background keeps slot 896, and onSelectElement moves from slot 7168 to 57344,
                // RenderHotKey's fifth parameter.
                RenderHotKey(element, elementModifier, background, null, onSelectElement, composerImpl, (changed and 896) or ((changed shl 3) and 57344), 8)
                composerImpl.p(false)
            } else if (element is ELKInfoCard) {
                composerImpl.W(-1195396077)
                val elementModifier: Modifier = RowScopeInstance.a(modifierCompanion, 1.0f)
                // 8064 is 896 plus 7168. Shifting right by 3 moves onSelectElement from 7168 to
                // 896 and onLoadMoreItem from 57344 to 7168, renderElementItem's third and fourth
                // parameters.
                renderElementItem(element, elementModifier, onSelectElement, onLoadMoreItem, composerImpl, (changed shr 3) and 8064, 0)
                composerImpl.p(false)
            } else if (element is ELKCustomElement) {
                composerImpl.W(-1195395902)
                // Only onSelectElement is carried, into slot 896; 48 is fixed in the modifier slot
                // because the companion modifier is passed.
                renderElement(element, modifierCompanion, onSelectElement, composerImpl, ((changed shr 3) and 896) or 48, 0)
                composerImpl.p(false)
            } else {
                composerImpl.W(-1195395796)
                composerImpl.p(false)
            }
        }
    }
    endComposeNode(composerImpl)
    val scope = composerImpl.r()
    if (scope == null) {
        return
    }
    // ScreenContentLambda captures the same six arguments this call received.
    scope.d = ScreenContentLambda(modifier, items, background, onSelectElement, onLoadMoreItem, changed)
}

fun renderWeighted(modifier: Modifier, items: List<ELKData?>?, onSelectElement: (String?, Map<String, Any>?) -> Unit, onLoadMoreItem: (Boolean) -> Unit, composer: Composer?, changed: Int) {
    val composerImpl: ComposerImpl = composer as ComposerImpl
    composerImpl.X(1925999474)
    // Node setup matches renderItems, but the layout is a column passed through c_2.a with
    // Dimens.weightedMinWidth and weightedMinHeight and spaced by Dimens.weightedSpacing.
    val intrinsicModifier: Modifier = a_2.c(modifier.j(c_2.a), IntrinsicSize.Min)
    val minHeight: Float = Dimens.weightedMinHeight
    val sizedModifier: Modifier = c_2.a(intrinsicModifier, Dimens.weightedMinWidth, minHeight)
    val spacing: Float = Dimens.weightedSpacing
    val measurePolicy = ColumnKt.a(SpacedAligned(spacing, false, DefinitionFactory(5)), Alignment.m, composerImpl, 54)
    val currentCompositeKeyHash: Int = composerImpl.T.hashCode()
    val localMap = composerImpl.l()
    val materializedModifier = CoroutineHelper.B(sizedModifier, composerImpl)
    val constructor = ComposeUiNodeCompanion.b
    composerImpl.Z()
    if (composerImpl.S) {
        composerImpl.k(constructor)
    } else {
        composerImpl.i0()
    }
    ComposeRuntime.o(ComposeUiNodeCompanion.f, measurePolicy, composerImpl)
    ComposeRuntime.o(ComposeUiNodeCompanion.e, localMap, composerImpl)
    val setCompositeKeyHash = ComposeUiNodeCompanion.i
    if (composerImpl.S || composerImpl.K() != currentCompositeKeyHash) {
        ComposeNodeInitializer.inlined(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
    }
    ComposeRuntime.o(ComposeUiNodeCompanion.c, materializedModifier, composerImpl)
    val itemsChanged: Boolean = composerImpl.f(items)
    var curr0: Any? = composerImpl.K()
    if (itemsChanged || curr0 === ComposerCompanion.a) {
        curr0 = ComposeRuntime.k(items, null, 2)
        composerImpl.f0(curr0)
    }
    val widgets: List<ELKData?>? = (curr0 as MutableState<*>).value as List<ELKData?>?
    composerImpl.W(1067402153)
    if (widgets != null) {
        for (element in widgets) {
            // Only info cards and custom elements produce content here; hot keys, unlike in
            // renderItems, and nulls get just an empty group.
            if (element is ELKInfoCard) {
                composerImpl.W(1915153833)
                if (!(1.0f > 0.0)) {
                    InvalidWeightLogger.a("invalid weight; must be greater than zero")
                }
                // Each info card gets LayoutWeightElement(1.0f, true), so the cards share the
                // column's remaining space equally.
                val weightElement = LayoutWeightElement(1.0f, true)
                // The parameters already line up here: changed and 8064 keeps onSelectElement
                // (896) and onLoadMoreItem (7168) unshifted for renderElementItem.
                renderElementItem(element, weightElement, onSelectElement, onLoadMoreItem, composerImpl, changed and 8064, 0)
                composerImpl.p(false)
            } else if (element is ELKCustomElement) {
                composerImpl.W(1915154008)
                renderElement(element, ModifierCompanion.a, onSelectElement, composerImpl, (changed and 896) or 48, 0)
                composerImpl.p(false)
            } else {
                composerImpl.W(1915154114)
                composerImpl.p(false)
            }
        }
    }
    endComposeNode(composerImpl)
    val scope = composerImpl.r()
    if (scope == null) {
        return
    }
    // WidgetListLambda captures the same four arguments and changed, so a later call repeats this
    // one.
    scope.d = WidgetListLambda(modifier, items, onSelectElement, onLoadMoreItem, changed)
}
