/*
 * A ListAdapter whose constructor fixes kind, the diff callback and the listener type, after which
 * onCreateViewHolder and onBindViewHolder branch on that kind. Creation inflates the kind's row
 * layout and wraps it in the matching holder, and binding reads the item at the position from
 * getCurrentList, fills the holder's views and attaches a click action through
 * UiUtils.setClickListenerWithDelay with 300L. Clicks reach listener through those actions: kind 0
 * passes this adapter and the holder, kind 3 the holder's listener and the holder, kind 4 the
 * holder and the tapped suggestion.
 */
package app.catalog.subcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.state4.FormattedText;
import app.state4.TextValue2;
import app.state4.UiUtils;

import app.actions2.TaskAction;

import address.CatalogItemViewHolder;
import address.QueryItemDiff;
import address.AddressSuggestItem;

import addresses.search.ui.AddressSearchEventHandler;

import feedback.ui.ComponentAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import catalog.CategoryDto;

import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filter.checklist.CheckItem;
import app.filter.checklist.CheckListViewHolder;

import filters.FilterHandler;

import ui.binding.MultiLayoutBinding;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import ui.binding.EmptyStateBinding;

import ru.zenvenix.R;

/**
 * Serves six unrelated lists, and kind, fixed by the constructor, picks the branch in every
 * method. The kinds are 0 CatalogEventHandler, 1 CatalogSearchFragment, 2 Function2, 3 FilterHandler, 4
 * AddressSearchEventHandler and 5 ActionHandler. Kinds 0 (the subcategories sheet's selected rows; its listener a
 * function of the row's category), 3 (the filter's check list) and 4 (the address suggestions) are here; the other kinds stand in
 * MultiTypeAdapter.2.java until their holders come into the build.
 */
public final class MultiTypeAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Set only by a constructor and read on every create and bind, so a holder is built and bound
     * by the same branch.
     */
    public final int kind;
    /**
     * Its runtime type follows kind: a Function1 for 0, a FilterHandler for 3 and an
     * AddressSearchEventHandler for 4, which onCreateViewHolder casts to at kind 4.
     */
    public final Object listener;

    /**
     * Each branch reads the item at i from the current list and requires it to be non-null before
     * casting it to the kind's item type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        switch (this.kind) {
            case 0:
                SelectedSubcategoryViewHolder selectedSubcategoryViewHolder = (SelectedSubcategoryViewHolder) baseViewHolder;
                Object obj = getCurrentList().get(i);
                Objects.requireNonNull(obj);
                SubcategoryItem item = (SubcategoryItem) obj;
                CategoryDto category = item.category;
                AppCompatTextView appCompatTextView = selectedSubcategoryViewHolder.binding.subtitle;
                MultiTypeAdapter multiTypeAdapter = selectedSubcategoryViewHolder.adapter;
                appCompatTextView.setText(category.name);
                // The current row gets the selected text color, no trailing arrow and is disabled;
                // every other row is grey, shows the arrow and is enabled.
                int colorRes = item.current ? R.color.subcategories_selected_modal_selected_text : R.color.grey_1200;
                appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), colorRes));
                appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.current ? 0 : R.drawable.ic_arrow_right, 0);
                appCompatTextView.setEnabled(!item.current);
                // A position of 0 gives 16 dp start padding, and any other n gives 24n+8 dp: 1 gives 32
                // dp, 2 gives 56 dp.
                int position = selectedSubcategoryViewHolder.getBindingAdapterPosition();
                // Top and bottom padding stay 10 dp and end 8 dp, while start grows with position,
                // so each row sits further in than the row above it.
                appCompatTextView.setPadding(position == 0 ? UiUtils.dpToPx(16) : UiUtils.dpToPx((position * 24) + 8), UiUtils.dpToPx(10), UiUtils.dpToPx(8), UiUtils.dpToPx(10));
                // The action is built with the holder's adapter and the holder, not the bound
                // item.
                UiUtils.setClickListenerWithDelay(appCompatTextView, 300L, (Function0) new Action(1, multiTypeAdapter, selectedSubcategoryViewHolder));
                return;
            case 3:
                CheckListViewHolder checkListViewHolder = (CheckListViewHolder) baseViewHolder;
                Object checkObj = getCurrentList().get(i);
                Objects.requireNonNull(checkObj);
                CheckItem checkItem = (CheckItem) checkObj;
                // Here divider is the title text view, icon the CheckBox and description the
                // ConstraintLayout that takes the click.
                MultiLayoutBinding checkBinding = checkListViewHolder.binding;
                ((AppCompatTextView) checkBinding.divider).setText(checkItem.title);
                ((CheckBox) checkBinding.icon).setChecked(checkItem.checked);
                // The action carries the holder's listener and the holder, not checkItem.
                UiUtils.setClickListenerWithDelay((ConstraintLayout) checkBinding.description, 300L, (Function0) new TaskAction(15, checkListViewHolder.listener, checkListViewHolder));
                return;
            case 4:
                CatalogItemViewHolder catalogItemViewHolder = (CatalogItemViewHolder) baseViewHolder;
                Object suggestObj = getCurrentList().get(i);
                Objects.requireNonNull(suggestObj);
                AddressSuggestItem addressSuggestItem = (AddressSuggestItem) suggestObj;
                // value and city are read as they are; distance is nullable and decides whether
                // the distance line is shown.
                String value = addressSuggestItem.getValue();
                String city = addressSuggestItem.getCity();
                Double distance = addressSuggestItem.getDistance();
                EmptyStateBinding suggestBinding = catalogItemViewHolder.binding;
                ((TextView) suggestBinding.icon).setText(value);
                TextView distanceView = (TextView) suggestBinding.subtitle;
                CharSequence string;
                if (distance != null) {
                    double doubleValue = distance;
                    // Below 1000 the distance_m string is used with the rounded distance. From 1000
                    // on, distance_km is used with the rounded distance / 1000, so 2500 passes 2.5
                    // rounded.
                    TextValue2 distanceText = doubleValue < 1000.0d
                            ? new FormattedText(R.string.distance_m, new Object[]{Integer.valueOf(MathKt.roundToInt(doubleValue))})
                            : new FormattedText(R.string.distance_km, new Object[]{Integer.valueOf(MathKt.roundToInt(doubleValue / 1000.0d))});
                    Context context = distanceView.getContext();
                    // The FormattedText is resolved against the view's context to get the shown
                    // text.
                    string = distanceText.resolve(context);
                } else {
                    // With no distance the text is cleared and the view is hidden below, so a
                    // recycled row drops the old distance.
                    string = null;
                }
                distanceView.setText(string);
                distanceView.setVisibility(distance != null ? View.VISIBLE : View.GONE);
                TextView cityView = (TextView) suggestBinding.title;
                cityView.setText(city);
                // city is shown only when it is not blank and non-empty.
                cityView.setVisibility((!StringsKt.isBlank(city) && city.length() > 0) ? View.VISIBLE : View.GONE);
                LinearLayout linearLayout = (LinearLayout) suggestBinding.root;
                // A tap on the whole row runs an action built with the holder and this suggestion.
                UiUtils.setClickListenerWithDelay(linearLayout, 300L, (Function0) new TaskAction(20, catalogItemViewHolder, addressSuggestItem));
                return;
            default:
                // Kinds with no branch here fail fast rather than bind with a mismatched holder.
                throw new IllegalStateException("MultiTypeAdapter: kind " + this.kind + " is out of the build");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subcategory_selected, viewGroup, false);
                Objects.requireNonNull(inflate);
                // The holder keeps this adapter, which the row's click action later uses.
                return new SelectedSubcategoryViewHolder(this, inflate);
            case 3:
                View checkView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_check, viewGroup, false);
                Objects.requireNonNull(checkView);
                // The check-list holder is also given this adapter.
                return new CheckListViewHolder(this, checkView);
            case 4:
                View suggestView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address_suggested, viewGroup, false);
                // id tracks the view being looked up, so the error below names the first missing one
                // of tv_address, tv_city and tv_distance.
                int id = R.id.tv_address;
                TextView addressView = (TextView) ViewBindings.findChildViewById(suggestView, id);
                if (addressView != null) {
                    id = R.id.tv_city;
                    TextView cityView = (TextView) ViewBindings.findChildViewById(suggestView, id);
                    if (cityView != null) {
                        id = R.id.tv_distance;
                        TextView distanceView = (TextView) ViewBindings.findChildViewById(suggestView, id);
                        if (distanceView != null) {
                            // Only when all three views exist is the binding built over the root
                            // LinearLayout, and listener is cast to AddressSearchEventHandler for
                            // the holder.
                            return new CatalogItemViewHolder(new EmptyStateBinding((LinearLayout) suggestView, addressView, cityView, distanceView, 15), (AddressSearchEventHandler) this.listener);
                        }
                    }
                }
                // The message names the failed view by resource name, not by its numeric id.
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(suggestView.getResources().getResourceName(id)));
                return null;
            default:
                throw new IllegalStateException("MultiTypeAdapter: kind " + this.kind + " is out of the build");
        }
    }

    public MultiTypeAdapter(Function1 catalogEventHandler) {
        // Kind 0 rows diff with ItemDiffCallback(0); SubcategoryAdapters passes its catalog
        // listener here.
        super(new ItemDiffCallback(0));
        this.kind = 0;
        this.listener = catalogEventHandler;
    }

    public MultiTypeAdapter(FilterHandler filterHandler) {
        // The filter check list is kind 3, diffed by ItemDiffCallback(18).
        super(new ItemDiffCallback(18));
        this.kind = 3;
        this.listener = filterHandler;
    }

    public MultiTypeAdapter(AddressSearchEventHandler addressSearchEventHandler) {
        // Kind 4 shares the single QueryItemDiff.instance instead of a new callback.
        super(QueryItemDiff.instance);
        this.kind = 4;
        this.listener = addressSearchEventHandler;
    }
}
