/*
 * Drives a RecyclerView in one of two fixed modes: mode 0 binds FilterItem chips into
 * FilterChainViewHolder rows, colors them by selection and the configured FastOptionStyle, and
 * wires icon and divider clicks to FilterItemClickAction; mode 1 binds CalendarAdapterItem days
 * into DateViewHolder rows. The shared fields config, onDayClick and onOptionClick hold different
 * types per mode, so every cast while binding depends on viewType matching the constructor used.
 * Items are read by position from the differ's current list.
 */
package app.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.catalog.subcategory.ItemDiffCallback;
import app.dispatch3.LambdaDispatcher;
import app.selnerex.CalendarAdapterItem;
import app.selnerex.DateViewHolder;
import app.state4.UiUtils;

import cartdialog.ActionRunner;

import kotlin.jvm.functions.Function1;


import androidx.recyclerview.widget.RecyclerView;
import recycler.ItemAdapter;




import ru.zenvenix.R;

import ui.binding.ItemCardBinding;
import ui.binding.MultiLayoutBinding;

import java.util.Objects;

/**
 * Two modes, fixed by the constructor: viewType 0 shows filter chips and 1 shows calendar days.
 * The meaning of config and onOptionClick depends on the mode. Mode 1 is the medical reminders calendar strip,
 * mode 0 the store selection's filter chips (StateObserverListener = FilterItem, ColorCompat = ContextCompat).
 */
public final class FilterAdapter extends ItemAdapter {
    /**
     * Mode 1 stores the day callback here; mode 0 stores the divider-click callback, which
     * FilterItemClickAction runs for any id other than 0.
     */
    public final Function1 onDayClick;
    /**
     * Mode 0 holds the icon-click Function1, which FilterItemClickAction id 0 runs; mode 1 holds a
     * kotlin Lazy whose value becomes the current day's foreground Drawable.
     */
    public final Object onOptionClick;
    public final int viewType;
    /**
     * Holds a Context in mode 1 and a FastOptionStyle in mode 0; each bind branch casts it to its
     * own mode's type.
     */
    public final Object config;

    public FilterAdapter(Context context, Function1 onDayClick) {
        super(new ItemDiffCallback(13));
        this.viewType = 1;
        this.config = context;
        this.onDayClick = onDayClick;
        // Being lazy, the value is built on first read, which happens only when a current day is
        // bound.
        this.onOptionClick = kotlin.LazyKt.lazy(new ActionRunner(this, 25));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        int textColorRes;
        int backgroundColorRes;
        boolean selected;
        String title;
        // Branches on the adapter's fixed mode, not on a per-item view type.
        switch (this.viewType) {
            case 0:
                FilterChainViewHolder filterChainViewHolder = (FilterChainViewHolder) baseViewHolder;
                FilterItem filterItem = (FilterItem) this.differ.getCurrentList().get(position);
                MultiLayoutBinding multiLayoutBinding = filterChainViewHolder.binding;
                FilterAdapter filterAdapter = filterChainViewHolder.adapter;
                CardView cardView = (CardView) multiLayoutBinding.root;
                // Worked cases: AllCategories gets the plain category string, grey text, the
                // catalog unselected background and no icon; a Subcategory titled X gets the
                // category string, then ": ", then X, with selected colors and the icon; a Filter
                // follows its own isSelected flag.
                if (filterItem.equals(AllCategories.INSTANCE)) {
                    title = cardView.getContext().getString(R.string.catalog_category);
                    textColorRes = R.color.grey_1200;
                    backgroundColorRes = R.color.item_fast_option_unselected_bg;
                    selected = false;
                } else if (filterItem instanceof Subcategory) {
                    Subcategory subcategory = (Subcategory) filterItem;
                    title = cardView.getContext().getString(R.string.catalog_category) + ": " + subcategory.getTitle();
                    textColorRes = R.color.item_fast_option_selected_text;
                    backgroundColorRes = R.color.item_fast_option_selected_bg;
                    selected = true;
                } else if (filterItem instanceof Filter) {
                    Filter filter = (Filter) filterItem;
                    title = filter.getTitle();
                    selected = filter.isSelected();
                    textColorRes = selected ? R.color.item_fast_option_selected_text : R.color.grey_1200;
                    // Example: an unselected Filter in an adapter built with STORE_SELECTION gets
                    // item_fast_option_store_selection_unselected_bg, while AllCategories keeps
                    // the catalog background under either style.
                    backgroundColorRes = selected ? R.color.item_fast_option_selected_bg : ((FastOptionStyle) filterAdapter.config).backgroundRes;
                } else {
                    // Unknown item types keep whatever the row showed before.
                    return;
                }
                AppCompatImageView imageView = (AppCompatImageView) multiLayoutBinding.icon;
                ((TextView) multiLayoutBinding.title).setText(title);
                TextView textView = (TextView) multiLayoutBinding.title;
                Context context = cardView.getContext();
                Objects.requireNonNull(context);
                // Title, text color, icon visibility and card color are set on every bind, so a
                // recycled row never keeps an earlier item's look.
                textView.setTextColor(ContextCompat.getColor(context, textColorRes));
                // The icon shows only on selected chips.
                imageView.setVisibility(selected ? View.VISIBLE : View.GONE);
                CardView cardView2 = (CardView) multiLayoutBinding.description;
                Context context2 = cardView.getContext();
                Objects.requireNonNull(context2);
                cardView2.setCardBackgroundColor(ContextCompat.getColor(context2, backgroundColorRes));
                // Listeners are rebuilt on each bind, and the action looks up the item by the
                // holder's adapter position when clicked, so the callback gets the item at that
                // position at click time.
                UiUtils.setClickListenerWithDelay(imageView, 300L, new FilterItemClickAction(filterAdapter, filterChainViewHolder, 0));
                // Clicks on the divider view run the onDayClick field, which in this mode holds
                // onDividerClick.
                UiUtils.setClickListenerWithDelay((LinearLayout) multiLayoutBinding.divider, 300L, new FilterItemClickAction(filterAdapter, filterChainViewHolder, 1));
                return;
            default:
                DateViewHolder dateViewHolder = (DateViewHolder) baseViewHolder;
                CalendarAdapterItem calendarAdapterItem = (CalendarAdapterItem) this.differ.getCurrentList().get(position);
                FilterAdapter filterAdapter2 = dateViewHolder.parent;
                // config holds a Context only in mode 1, where the first constructor stored it.
                Context context4 = (Context) filterAdapter2.config;
                ItemCardBinding itemCardBinding = dateViewHolder.binding;
                // In this binding, the second view shows the day name and the first view shows the
                // day number.
                Object dayNameView = itemCardBinding.second;
                ((AppCompatTextView) dayNameView).setText(calendarAdapterItem.getDayName());
                Object dayNumberView = itemCardBinding.first;
                ((AppCompatTextView) dayNumberView).setText(String.valueOf(calendarAdapterItem.getDayNumber()));
                AppCompatTextView appCompatTextView = (AppCompatTextView) dayNameView;
                // Both branches set the background and both text colors, so a recycled row drops
                // the previous day's selected look.
                if (calendarAdapterItem.isSelected()) {
                    ((AppCompatTextView) dayNumberView).setBackgroundResource(R.drawable.date_bg_selected);
                    appCompatTextView.setTextColor(context4.getColor(R.color.primary_color));
                    ((AppCompatTextView) dayNumberView).setTextColor(context4.getColor(R.color.primary_color));
                } else {
                    appCompatTextView.setTextColor(context4.getColor(R.color.grey_700));
                    ((AppCompatTextView) dayNumberView).setTextColor(context4.getColor(R.color.grey_black));
                    ((AppCompatTextView) dayNumberView).setBackgroundResource(R.drawable.date_bg);
                }
                // The foreground is cleared for non-current days because a recycled row could
                // still carry the marker from an earlier bind.
                if (calendarAdapterItem.isCurrent()) {
                    ((AppCompatTextView) dayNumberView).setForeground((Drawable) ((kotlin.Lazy) filterAdapter2.onOptionClick).getValue());
                } else {
                    ((AppCompatTextView) dayNumberView).setForeground((Drawable) null);
                }
                // The click runs a dispatcher that holds the adapter and this row's item, both
                // captured at bind time.
                LambdaDispatcher onDay = new LambdaDispatcher(24, filterAdapter2, calendarAdapterItem);
                UiUtils.setClickListener(dateViewHolder.root, () -> { onDay.invoke(); return kotlin.Unit.INSTANCE; });
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // The viewType argument from RecyclerView is not used; the layout follows the adapter's
        // mode, and attachToRoot false leaves adding the view to RecyclerView.
        switch (this.viewType) {
            case 0:
                return new FilterChainViewHolder(this, Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter_chain, viewGroup, false)));
            default:
                return new DateViewHolder(this, Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_reminder_calendar, viewGroup, false)));
        }
    }

    /**
     * In mode 0, divider clicks go to onDividerClick and icon clicks to onIconClick; these are
     * stored in onDayClick and onOptionClick.
     */
    public FilterAdapter(FastOptionStyle fastOptionStyle, Function1<? super Filter, kotlin.Unit> onDividerClick, Function1<? super Filter, kotlin.Unit> onIconClick) {
        super(new ItemDiffCallback(10));
        this.viewType = 0;
        // A null style is rejected at construction because unselected Filter chips read
        // backgroundRes from it.
        Objects.requireNonNull(fastOptionStyle);
        this.config = fastOptionStyle;
        this.onDayClick = onDividerClick;
        this.onOptionClick = onIconClick;
    }
}
