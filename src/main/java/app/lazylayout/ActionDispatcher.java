/*
 * Packs eleven numbered callback bodies and a default body into one Callback. invoke picks the
 * body by kind, casts first, second and third to that body's argument types, and returns either a
 * built object or Unit.INSTANCE. The bodies are unrelated: lazy-list provider creation,
 * bottom-sheet submit, cart stage mapping, store map positioning, onboarding overlay display,
 * composer state swapping, group-list assembly and draining bring-into-view requests. Fields are
 * final and set once in a constructor, so an instance always runs the same body. Any throwable
 * from a body leaves invoke unchanged through sneakyThrow.
 */
package app.lazylayout;

import app.dispatch.Holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.layout.WebViewConfigurator;

import app.search.InjectionLambda;

import app.cart.CartEffectHandler;
import app.cart.CartUserAction;
import app.cart.CheckoutState;
import app.cart.StageActive;
import app.cart.StageDone;
import app.cart.StageIdle;
import app.cart.StageProgress;

import app.cart.items.CartInitialViewModel;

import app.events3.StoreInfoModal;
import app.events3.StoreSelectionViewModel;

import app.store.StoreDomainModel;
import app.store.StoresDomainModel;
import app.store.models.ShopType;

import app.main.MainFunctionReference;
import app.productselection.ui.ReplaceOnBundle;
import app.domain.checkout.ProductShortInfo;

import product.model.PriceDomainModel;
import product.model.ProductDomainModel;

import bundles.BundleCollection;
import bundles.BundleCollectionBase;

import app.datastore.KeystoreCleaner;

import overlay.OverlayController;

import onboarding.model.Highlight;
import onboarding.model.OnboardingStepPresentationModel;
import onboarding.model.OnboardingTarget;
import onboarding.model.OnboardingViewSettings;

import onboarding2.LayoutPositioner;
import onboarding2.OnboardingStepView;
import onboarding2.OverlayView;

import app.collections2.CollectionUtils;
import app.collections2.ListUtils;

import app.state4.TextValue2;
import app.state4.UiUtils;

import app.onboarding.TooltipPlacement;

import app.system.Dialog2;

import app.bottomsheet.BottomSheetDialog;

import feedback.ui.ComponentAdapter;

import app.core.ColoredText;
import kotlin.Unit;

import app.logging.Logger;

import kotlin.collections.CollectionsKt;

import app.util2.DateTimeBase;
import app.util2.IntSize;

import app.exception.Preconditions2;

import app.ui2.ProductGate;

import ui.binding.OnboardingStepBinding;
import ui.binding.ProductCardHorizontalBinding;

import app.functions.BiArgAction;
import app.functions.Callback;
import app.functions.SuspendFunction2;

import app.callbacks2.Anchor;
import app.callbacks2.ComposerContext;
import app.callbacks2.ComposerImpl;
import app.callbacks2.CompositionMarker;
import app.callbacks2.DerivedState;
import app.callbacks2.MutableState;
import app.callbacks2.SlotEditor;
import app.callbacks2.StateValue;
import app.callbacks2.SwitchingThunk;

import app.collections.persistent.MutableIntMap;

import app.lazy.layout.SlotHolder;

import luminance.ChangeBuffer;
import luminance.ChangeRecorder;
import luminance.GroupSource;

import timer.BringIntoViewNode;
import timer.PendingRequest;
import timer.ScrollCallback;
import timer.ScrollState;

import app.layoutscope.RequestQueue;
import app.layoutscope.StateCell;

import app.vector.ObjectVector;
import app.geometry.Bounds;
import app.refs.ValueHolder;
import app.listeners.OverlayLayoutListener;
import app.content.ContentInput;
import app.content.ContentRenderer;
import app.content.ContentRequest;
import app.slots.SlotQueries;
import app.composition.GroupEntry;
import app.scope.ScopeValue;

import com.bumptech.glide.Glide;
import com.yandex.mapkit.geometry.Point;

import ru.zenvenix.domain.shipping_method.RegionDomainModel;
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.utils.location.LatLong;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Callback that packs several unrelated bodies into one class: kind picks the body, and first,
 * second and third hold its three arguments, cast to different types in each case (kind 8 also
 * keeps a fourth).
 */
public final class ActionDispatcher implements Callback {
    /**
     * Values 0 to 10 pick a numbered case, and any other value falls to the default scroll-request
     * body.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only the four-argument constructor sets this field, and only kind 8 reads it; the general
     * constructor leaves it null.
     */
    public final Object fourth;

    /**
     * Always builds the kind 8 body, which swaps in the given change buffer and parent context on
     * the composer and runs the given content inside them.
     */
    public ActionDispatcher(ComposerImpl composer, ChangeBuffer state, ComposerContext screen, CompositionMarker continuation) {
        this.kind = 8;
        this.first = composer;
        this.second = state;
        this.third = screen;
        this.fourth = continuation;
    }

    /**
     * kind 8 needs fourth, which this constructor always leaves null, so that body has to be built
     * through the other constructor.
     */
    public ActionDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
    }

    /**
     * Returns Unit.INSTANCE for bodies run only for their effects, an object built from the
     * arguments for the others, and null where a body bails out.
     */
    @Override
    public final Object invoke() {
        // Every body runs inside this try, so a checked or unchecked throwable leaves through
        // sneakyThrow without being wrapped.
        try {
            // Each kind selects one of the merged callback bodies.
            switch (kind) {
                // Reads the current list content from the derived state and the scope value from
                // the owner's item-state cell, then pairs them in a Holder for a new provider.
                // Each call builds a fresh provider, so nothing is reused between invocations.
                case 0: {
                    DerivedState dateItem = (DerivedState) first;
                    LazyListOwner scope = (LazyListOwner) second;
                    ItemContentFactory deliveryType = (ItemContentFactory) third;
                    LazyListContent value = (LazyListContent) dateItem.getValue();
                    ScopeValue value1 = (ScopeValue) ((StateCell) scope.itemState.valueHolder).getValue();
                    Holder holder = new Holder(value1, value);
                    return new LazyItemProvider(scope, value, deliveryType, holder);
                }
                // Reads the field's text before dismissing the sheet, so the handler gets the
                // value while the dialog is still showing.
                case 1: {
                    CartEffectHandler handler = (CartEffectHandler) first;
                    ProductCardHorizontalBinding binding = (ProductCardHorizontalBinding) second;
                    Dialog2 dialog = (BottomSheetDialog) third;
                    // String.valueOf maps a null Editable to the text "null" rather than throwing.
                    handler.invoke(String.valueOf(((AppCompatEditText) binding.inputField).getText()));
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
                // Snapshots both states' current values and the callback's int into a new
                // SlotHolder; the callback must return a Number or the cast fails.
                case 2: {
                    StateValue valueState = (MutableState) first;
                    StateValue labelState = (MutableState) second;
                    Callback callback = (Callback) third;
                    BiArgAction value = (BiArgAction) valueState.getValue();
                    SuspendFunction2 value1 = (SuspendFunction2) labelState.getValue();
                    int intValue = ((Number) callback.invoke()).intValue();
                    return new SlotHolder(value, value1, intValue);
                }
                // A null result from bringIntoViewBounds passes straight through as null, with no
                // viewport check.
                case 3: {
                    ProductGate gate = (ProductGate) first;
                    Bounds result = ProductGate.bringIntoViewBounds(gate, (WebViewConfigurator) second, (InjectionLambda) third);
                    Bounds placed;
                    if (result != null) {
                        BringIntoViewNode node = gate.node;
                        // A packed viewport size of 0 means the node has not been placed yet, so
                        // the request fails with an illegal-state error before any destination is
                        // computed.
                        if (IntSize.equal(node.viewportSize, 0L)) {
                            Preconditions2.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // The xor flips the sign bit of both packed coordinates.
                        placed = result.translate(node.computeDestination(result, node.viewportSize) ^ 0x8000000080000000L);
                    } else {
                        placed = null;
                    }
                    return placed;
                }
                // Maps the checkout state's ordinal to a cart stage: 0 idle, 1 active, 2 progress,
                // 3 done, 4 no stage. Any other ordinal is reported as unreachable, and the body
                // then returns null instead of Unit.
                case 4: {
                    CartInitialViewModel target = (CartInitialViewModel) first;
                    CheckoutState state = (CheckoutState) second;
                    androidx.room.m_2 callback = (androidx.room.m_2) third;
                    // Dereferences target only to fail fast when it is null.
                    target.getClass();
                    int ordinal = state.ordinal();
                    CartUserAction cartAction;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        Logger.reportUnreachable();
                                        return null;
                                    } else {
                                        cartAction = null;
                                    }
                                } else {
                                    cartAction = StageDone.INSTANCE;
                                }
                            } else {
                                cartAction = StageProgress.INSTANCE;
                            }
                        } else {
                            cartAction = StageActive.INSTANCE;
                        }
                    } else {
                        cartAction = StageIdle.INSTANCE;
                    }
                    // Ordinal 4 leaves cartAction null, so the callback is skipped and nothing is
                    // emitted.
                    if (cartAction != null) {
                        callback.invoke(cartAction);
                    }
                    return Unit.INSTANCE;
                }
                // Picks where to point the map, in priority order. First comes a preselected store
                // present in the loaded list at zoom 17, then the user location at zoom 13. Next
                // is the favourite store at zoom 13, and last the region's coordinates or a fixed
                // fallback at zoom 8.
                case 5: {
                    StoreSelectionViewModel viewModel = (StoreSelectionViewModel) first;
                    LatLong location = (LatLong) second;
                    RegionDomainModel region = (RegionDomainModel) third;
                    StoreSelectionParams params = viewModel.params;
                    String storeId = params.getStoreId();
                    // The info modal opens only for a store id whose meta type is Store or
                    // StoreAddress. Opening it does not return, so the camera logic below still
                    // runs.
                    if (storeId != null && (params.getMeta().getType() == ShopType.Store || params.getMeta().getType() == ShopType.StoreAddress)) {
                        viewModel.openStoreInfo(new StoreInfoModal(storeId));
                    }
                    // Stores may not be loaded yet; a null storesState value leaves stores null
                    // and skips both searches.
                    StoresDomainModel value = (StoresDomainModel) viewModel.addressRepository.storesState.getValue();
                    StoreDomainModel selected = null;
                    Object found = null;
                    List stores;
                    if (value != null) {
                        stores = value.stores;
                    } else {
                        stores = null;
                    }
                    if (stores != null) {
                        // Takes the first store marked favourite; with none, found and selected
                        // stay null.
                        for (Object item : stores) {
                            Object element;
                            Object copy = element = item;
                            if (((StoreDomainModel) element).isFavorite) {
                                found = copy;
                                break;
                            }
                        }
                        selected = (StoreDomainModel) found;
                        found = selected;
                    }
                    // break search leaves this block when no store id matches and falls through to
                    // the location branches. For example, if the id is "A" and stores are
                    // [B(favourite), A], the scan reaches A. The map then zooms to "A" at 17 and
                    // returns, ignoring both the location and B.
                    search: {
                        if (params.getStoreId() != null && stores != null) {
                            Iterable iterable = (Iterable) stores;
                            // An empty collection skips the scan and behaves like no match.
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                Iterator iterator = iterable.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                } while (!((StoreDomainModel) iterator.next()).id.equals(params.getStoreId()));
                                viewModel.showStoreOnMap(params.getStoreId(), 17.0F);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // The user location wins over the favourite store, even when a favourite
                    // exists.
                    if (location != null) {
                        viewModel.moveCamera(KeystoreCleaner.toPoint(location), 13.0F);
                    } else if (found != null) {
                        // found was last set from selected, so both refer to the same favourite
                        // store here.
                        viewModel.showStoreOnMap(selected.id, 13.0F);
                    } else {
                        // Fallback map position when the region has no location.
                        LatLong latLong;
                        double latitude;
                        // Latitude and longitude are resolved separately, each falling back to its
                        // own fixed value when the region or its LatLong is null.
                        if (region != null && (latLong = region.getLatLong()) != null) {
                            latitude = latLong.getLatitude();
                        } else {
                            latitude = 55.70453;
                        }
                        LatLong lonSource;
                        double longitude;
                        if (region != null && (lonSource = region.getLatLong()) != null) {
                            longitude = lonSource.getLongitude();
                        } else {
                            longitude = 37.54997;
                        }
                        viewModel.moveCamera(new Point(latitude, longitude), 8.0F);
                    }
                    return Unit.INSTANCE;
                }
                // Highlights every passed view whose id matches a step target, cuts them out of an
                // overlay on the decor view, then fills the step card and positions it next to the
                // first view.
                case 6: {
                    OverlayController controller = (OverlayController) first;
                    ArrayList views = (ArrayList) second;
                    OnboardingStepPresentationModel step = (OnboardingStepPresentationModel) third;
                    OnboardingViewSettings settings = step.viewSettings;
                    List targets = settings.onboardingTargets;
                    View decorView = controller.activity.getWindow().getDecorView();
                    decorView.getClass();
                    ViewGroup group = (ViewGroup) decorView;
                    ArrayList highlights = new ArrayList<>();
                    // For each view, finds the first target with the same id; views without one
                    // add no highlight. found is reset to null on each pass and is null when the
                    // loop ends, which the later search at 419 relies on.
                    Iterator iterator = views.iterator();
                    Object found;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        found = null;
                        if (!hasNext) {
                            break;
                        }
                        View view = (View) iterator.next();
                        Iterator targetIterator = ((Iterable) targets).iterator();
                        Object target;
                        do {
                            if (!targetIterator.hasNext()) {
                                target = null;
                                break;
                            }
                            target = targetIterator.next();
                        } while (((OnboardingTarget) target).targetId != view.getId());
                        OnboardingTarget matchedTarget = (OnboardingTarget) target;
                        if (matchedTarget != null) {
                            Rect rect = UiUtils.getBoundsInRoot(view);
                            float padding = matchedTarget.padding;
                            found = new Highlight(rect, padding);
                        }
                        if (found != null) {
                            highlights.add(found);
                        }
                    }
                    ValueHolder holder = controller.overlayHolder;
                    // The overlay is touched only with a holder and at least one highlight. With
                    // no highlights, an existing overlay keeps its previous cutouts.
                    if (holder != null && !highlights.isEmpty()) {
                        OverlayView overlay = (OverlayView) holder.value;
                        // The overlay is created once, stored in the holder and added full size to
                        // the decor view, since -1 is MATCH_PARENT. Outside clicks go to a thunk
                        // over the holder.
                        if (overlay == null) {
                            Context context = group.getContext();
                            overlay = new OverlayView(Objects.requireNonNull(context));
                            holder.value = overlay;
                            overlay.setOnOutsideClick(new SwitchingThunk(holder, 5));
                            group.addView(overlay, -1, -1);
                        }
                        // Rects and paddings are built in the same order from the same highlights,
                        // so zip pairs each rect with its own padding.
                        int capacity = CollectionUtils.collectionSizeOrDefault(highlights, 10);
                        ArrayList rects = new ArrayList<>(capacity);
                        for (Highlight item : (ArrayList<Highlight>) highlights) {
                            rects.add(item.rect);
                        }
                        int capacity2 = CollectionUtils.collectionSizeOrDefault(highlights, 10);
                        ArrayList radii = new ArrayList<>(capacity2);
                        for (Highlight item : (ArrayList<Highlight>) highlights) {
                            radii.add(Float.valueOf(item.padding));
                        }
                        if (rects.size() == radii.size()) {
                            ArrayList pairs = ListUtils.zip(rects, radii);
                            int capacity3 = CollectionUtils.collectionSizeOrDefault(pairs, 10);
                            ArrayList cutouts = new ArrayList<>(capacity3);
                            for (ColoredText pair : (ArrayList<ColoredText>) pairs) {
                                Rect rect2 = (Rect) pair.first;
                                // Grows the root bounds by the converted padding on all four
                                // sides. For example, if dpToPxFloat gives 8, the rect
                                // 100,200,300,260 becomes the cutout 92,192,308,268.
                                float dp = UiUtils.dpToPxFloat(((Number) pair.second).floatValue());
                                float left = rect2.left - dp;
                                float top = rect2.top - dp;
                                float right = rect2.right + dp;
                                float bottom = rect2.bottom + dp;
                                cutouts.add(new RectF(left, top, right, bottom));
                            }
                            overlay.cutouts = cutouts;
                            // Redraws the overlay so the new cutouts show.
                            overlay.invalidate();
                        }
                    }
                    View firstView = (View) ListUtils.first(views);
                    Activity activity = controller.activity;
                    View activityDecorView = activity.getWindow().getDecorView();
                    activityDecorView.getClass();
                    ViewGroup activityGroup = (ViewGroup) activityDecorView;
                    OnboardingStepView stepView = controller.stepView;
                    // The step card is created once per controller, wired to its onAction and
                    // added to the decor view; later steps reuse the same card.
                    if (stepView == null) {
                        stepView = new OnboardingStepView(activity);
                        stepView.setOnAction(new androidx.room.m_2(1, controller, OverlayController.class, "onAction", "onAction(Lru/zenvenix/feature/onboarding/domain/ButtonAction;)V", 0, 20));
                        controller.stepView = stepView;
                        activityGroup.addView(stepView);
                    }
                    // Finds the target for the first view. found is null entering this loop, so
                    // viewTarget stays null when no target matches.
                    for (Object item : targets) {
                        Object element;
                        Object copy = element = item;
                        if (((OnboardingTarget) element).targetId == firstView.getId()) {
                            found = copy;
                            break;
                        }
                    }
                    OnboardingTarget viewTarget = (OnboardingTarget) found;
                    OnboardingStepBinding binding = stepView.binding;
                    TextView title = (AppCompatTextView) binding.title;
                    TextValue2 titleValue = step.title;
                    Context context = stepView.getContext();
                    context.getClass();
                    title.setText(titleValue.resolve(context));
                    TextView body = (AppCompatTextView) binding.body;
                    TextValue2 bodyValue = step.body;
                    Context context1 = stepView.getContext();
                    context1.getClass();
                    // Flag 0 is the legacy HTML mode, so markup in the resolved body text is
                    // rendered rather than shown literally.
                    body.setText(Html.fromHtml(bodyValue.resolve(context1), 0));
                    TextView stepsCount = (TextView) binding.stepsCount;
                    TextValue2 stepsValue = step.stepsCountText;
                    Context context2 = stepView.getContext();
                    context2.getClass();
                    stepsCount.setText(stepsValue.resolve(context2));
                    ImageView image = (ImageView) binding.image;
                    String imageUrl = step.imageUrl;
                    // 0 and 8 are View.VISIBLE and View.GONE, so without a URL the image takes no
                    // space.
                    image.setVisibility(imageUrl != null ? 0 : 8);
                    // Close taps within 300 ms of each other are debounced.
                    UiUtils.setDebouncedClick((ImageView) binding.closeButton, 300L, new SwitchingThunk(stepView, 6));
                    if (imageUrl != null) {
                        Glide.with(image).load(imageUrl).into(image);
                    }
                    stepView.bindButton((ButtonView) binding.mainButton, step.mainButton);
                    stepView.bindButton((ButtonView) binding.subButton, step.subButton);
                    stepView.setVisibility(0);
                    TooltipPlacement placement = settings.dialogPosition;
                    firstView.getClass();
                    Rect rect = UiUtils.getBoundsInRoot(firstView);
                    // An 8 dp anchor offset and a 16 dp screen margin are converted to px and
                    // passed to the positioner.
                    int offset = (int) UiUtils.dpToPx(8);
                    int margin = (int) UiUtils.dpToPx(16);
                    LayoutPositioner positioner = new LayoutPositioner(stepView, margin, placement, rect, offset);
                    View stepAsView = stepView;
                    // Both positioning runnables are posted, so they run later on the UI thread,
                    // after the card has been filled and made visible.
                    stepAsView.post(positioner);
                    stepAsView.post(new androidx.emoji2.text.k_2(stepAsView, firstView, viewTarget, 12));
                    stepAsView.addOnLayoutChangeListener(new OverlayLayoutListener(controller, 1));
                    return Unit.INSTANCE;
                }
                // Formats the input's items with the owner's formatter using the request's option
                // value and returns the formatted result.
                case 7: {
                    ContentRenderer owner = (ContentRenderer) first;
                    ContentInput input = (ContentInput) second;
                    ContentRequest request = (ContentRequest) third;
                    DateTimeBase dateTime = owner.formatter;
                    dateTime.getClass();
                    List items = input.items();
                    return dateTime.format(request.options.value, items);
                }
                // Points the composer at the given change buffer and parent context, clears the
                // node counts and runs the movable content with recording disabled. It then
                // restores every saved field. On success the fields come back in reverse order. On
                // failure, enabled is restored first, then parent context and node counts, then
                // changeList, and the original throwable is rethrown.
                case 8: {
                    ComposerImpl composer = (ComposerImpl) first;
                    ChangeBuffer state = (ChangeBuffer) second;
                    ComposerContext screen = (ComposerContext) third;
                    ChangeRecorder holder = composer.changeRecorder;
                    ChangeBuffer previousState = holder.changeList;
                    ComposerContext previousScreen;
                    int[] saved;
                    MutableIntMap savedMap;
                    Throwable firstError;
                    Throwable secondError;
                    restore: {
                        boolean wasEnabled;
                        try {
                            // changeList is swapped before anything else, so if reading the
                            // composer fields fails the outer catch only has to put changeList
                            // back.
                            holder.changeList = state;
                            previousScreen = composer.parentContext;
                            saved = composer.nodeCounts;
                            savedMap = composer.nodeCountOverrides;
                            // Null counts make the content start without the caller's node counts;
                            // the saved array and map are put back on both paths.
                            composer.nodeCounts = null;
                            composer.nodeCountOverrides = null;
                            try {
                                composer.parentContext = screen;
                                wasEnabled = holder.enabled;
                            } catch (Throwable ex2) {
                                firstError = ex2;
                                // Jumps to the shared failure path after the restore block, which
                                // restores parent context and node counts.
                                break restore;
                            }
                        } catch (Throwable ex1) {
                            secondError = ex1;
                            holder.changeList = previousState;
                            throw secondError;
                        }
                        try {
                            // Recording stays off while the content runs, and wasEnabled is
                            // restored whether the content returns or throws.
                            holder.enabled = false;
                            CompositionMarker reference = (CompositionMarker) fourth;
                            // Content, locals and parameter come from the marker held in fourth.
                            composer.invokeMovableContentLambda(reference.content, reference.locals, reference.parameter, true);
                            holder.enabled = wasEnabled;
                            composer.parentContext = previousScreen;
                            composer.nodeCounts = saved;
                            composer.nodeCountOverrides = savedMap;
                            holder.changeList = previousState;
                            return Unit.INSTANCE;
                        } catch (Throwable ex3) {
                            try {
                                holder.enabled = wasEnabled;
                                // Rethrown only so the catch below stores it as firstError and the
                                // shared restore path runs.
                                throw ex3;
                            } catch (Throwable ex4) {
                                firstError = ex4;
                            }
                        }
                    }
                    // Shared failure path: restores the remaining composer fields and rethrows.
                    // The catch captures the same throwable so changeList is reset last before it
                    // propagates.
                    try {
                        composer.parentContext = previousScreen;
                        composer.nodeCounts = saved;
                        composer.nodeCountOverrides = savedMap;
                        throw firstError;
                    } catch (Throwable ex5) {
                        secondError = ex5;
                    }
                    holder.changeList = previousState;
                    throw secondError;
                }
                // Builds a short product info from the product and its price and emits a bundle
                // replacement. A product without a price emits nothing.
                case 9: {
                    ProductDomainModel product = (ProductDomainModel) first;
                    MainFunctionReference mainFunction = (MainFunctionReference) second;
                    BundleCollectionBase collection = (BundleCollectionBase) third;
                    product.getClass();
                    PriceDomainModel price = product.price;
                    ProductShortInfo shortInfo;
                    if (price == null) {
                        shortInfo = null;
                    } else {
                        String productId = product.id;
                        String priceId = price.productId;
                        double basePrice = price.base;
                        String extId = product.extId;
                        String name = product.name;
                        Double crossed = price.crossed;
                        boolean isBundle = product.isBundle;
                        // Argument order differs from the locals above: isBundle comes before name
                        // and extId, and crossed may be null.
                        shortInfo = new ProductShortInfo(productId, priceId, basePrice, isBundle, name, extId, crossed);
                    }
                    if (shortInfo != null) {
                        collection.getClass();
                        // The collection must be a BundleCollection, or this cast fails.
                        String bundleProductId = ((BundleCollection) collection).productId;
                        String productName = product.name;
                        mainFunction.invoke(new ReplaceOnBundle(shortInfo, bundleProductId, productName));
                    }
                    return Unit.INSTANCE;
                }
                // Returns the groups collected from the current group, followed by the source
                // entries for the first group's key.
                case 10: {
                    Anchor value = (Anchor) first;
                    SlotEditor layout = (SlotEditor) second;
                    GroupSource source = (GroupSource) third;
                    if (value != null) {
                        // advanceBy takes a distance, so the delta from currentGroup is passed; an
                        // anchor at index 12 with currentGroup 5 advances by 7.
                        layout.advanceBy(layout.anchorIndex(value) - layout.currentGroup);
                    }
                    int offset = layout.currentGroup;
                    Integer integer = null;
                    List items = SlotQueries.collectGroups(layout, null, offset, null);
                    GroupEntry firstItem = (GroupEntry) ListUtils.firstOrNull(items);
                    if (firstItem != null) {
                        integer = firstItem.key;
                    }
                    List options = source.entriesFor(integer);
                    // The first entry is replaced only with a key and at least one entry: [e1, e2,
                    // e3] becomes [entry(null, key), e2, e3]. With no groups the key is null, and
                    // entriesFor(null) is appended unchanged.
                    if (integer != null && !options.isEmpty()) {
                        GroupEntry firstOption = (GroupEntry) ListUtils.first(options);
                        List rest = ListUtils.drop((Iterable) options, 1);
                        firstOption.getClass();
                        options = ListUtils.plus((Collection) CollectionsKt.listOf(new GroupEntry(null, integer)), (Iterable) rest);
                    }
                    return ListUtils.plus((Collection) items, (Iterable) options);
                }
                // Drains queued bring-into-view requests from the newest end, resuming each whose
                // bounds are fully visible or unknown. It stops at the first that is not, then
                // ends focus tracking if the focused child is fully visible and relaunches the
                // animation.
                default: {
                    BringIntoViewNode node = (BringIntoViewNode) first;
                    ScrollState state = (ScrollState) second;
                    ScrollCallback continuation = (ScrollCallback) third;
                    RequestQueue queue = node.requests;
                    Unit result;
                    int one;
                    while (true) {
                        ObjectVector vector = queue.vector;
                        int count = vector.size;
                        result = Unit.INSTANCE;
                        one = 1;
                        if (count == 0) {
                            break;
                        }
                        if (count == 0) {
                            ComponentAdapter.throwNoSuchElement("MutableVector is empty.");
                            return null;
                        }
                        // count - 1 indexes the most recently added request, so requests are
                        // checked newest first.
                        count--;
                        Bounds coordinates = (Bounds) ((PendingRequest) vector.content[count]).currentBounds.invoke();
                        // A request whose bounds provider returns null counts as satisfied and is
                        // resumed; only known bounds that are not fully visible stop the drain.
                        if (coordinates == null ? false : !node.isMaxVisible(coordinates, node.viewportSize)) {
                            break;
                        }
                        // Removes the same last element that was just checked and resumes its
                        // continuation with Unit.
                        ObjectVector vector2 = queue.vector;
                        ((PendingRequest) vector2.removeAt(vector2.size - 1)).continuation.resumeWith(result);
                    }
                    if (node.trackingFocusedChild) {
                        Bounds coordinates = node.focusedChildBounds();
                        // Tracking ends only when the focused child's bounds exist and are fully
                        // visible; otherwise it stays on.
                        if ((coordinates == null || !node.isMaxVisible(coordinates, node.viewportSize) ? 0 : one) != 0) {
                            node.trackingFocusedChild = false;
                        }
                    }
                    // Stores the newly launched animation job on the scroll state in place of the
                    // previous one.
                    state.animationJob = BringIntoViewNode.launchAnimation(node, continuation);
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable itself, so callers see the body's own exception
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
