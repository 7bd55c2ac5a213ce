package app.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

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

import java.util.Objects;

/**
 * Two modes, fixed by the constructor: viewType 0 shows filter chips and 1 shows calendar days.
 * The meaning of config and onOptionClick depends on the mode. Mode 1 (the medical reminders calendar strip) is
 * here; mode 0 (catalog filter chips, whose item classes are out) stands in FilterAdapter.2.java.
 */
public final class FilterAdapter extends ItemAdapter {
    public final Function1 onDayClick;
    public final Object onOptionClick;
    public final int viewType;
    public final Object config;

    /**
     * Calendar mode: config is the Context and onOptionClick is a Lazy whose value becomes the
     * current-day foreground.
     */
    public FilterAdapter(Context context, Function1 onDayClick) {
        super(new ItemDiffCallback(13));
        this.viewType = 1;
        this.config = context;
        this.onDayClick = onDayClick;
        this.onOptionClick = kotlin.LazyKt.lazy(new ActionRunner(this, 25));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i2) {
        int i3;
        int i5;
        boolean z;
        String string2;
        // Switches on the adapter's mode, not per row, so every row uses the same layout.
        switch (this.viewType) {
            default:
                DateViewHolder dateViewHolder = (DateViewHolder) baseViewHolder;
                CalendarAdapterItem calendarAdapterItem = (CalendarAdapterItem) this.differ.getCurrentList().get(i2);
                FilterAdapter filterAdapter2 = dateViewHolder.parent;
                Context context4 = (Context) filterAdapter2.config;
                ItemCardBinding itemCardBinding = dateViewHolder.binding;
                Object obj3 = itemCardBinding.second;
                ((AppCompatTextView) obj3).setText(calendarAdapterItem.getDayName());
                Object obj4 = itemCardBinding.first;
                ((AppCompatTextView) obj4).setText(String.valueOf(calendarAdapterItem.getDayNumber()));
                AppCompatTextView appCompatTextView = (AppCompatTextView) obj3;
                // Both branches set background and colours because recycled holders keep their
                // previous state.
                if (calendarAdapterItem.isSelected()) {
                    ((AppCompatTextView) obj4).setBackgroundResource(R.drawable.date_bg_selected);
                    appCompatTextView.setTextColor(context4.getColor(R.color.primary_color));
                    ((AppCompatTextView) obj4).setTextColor(context4.getColor(R.color.primary_color));
                } else {
                    appCompatTextView.setTextColor(context4.getColor(R.color.grey_700));
                    ((AppCompatTextView) obj4).setTextColor(context4.getColor(R.color.grey_black));
                    ((AppCompatTextView) obj4).setBackgroundResource(R.drawable.date_bg);
                }
                // The current-day foreground is cleared otherwise, so a recycled view does not
                // keep it.
                if (calendarAdapterItem.isCurrent()) {
                    ((AppCompatTextView) obj4).setForeground((Drawable) ((kotlin.Lazy) filterAdapter2.onOptionClick).getValue());
                } else {
                    ((AppCompatTextView) obj4).setForeground((Drawable) null);
                }
                LambdaDispatcher onDay = new LambdaDispatcher(24, filterAdapter2, calendarAdapterItem);
                UiUtils.setClickListener(dateViewHolder.root, () -> { onDay.invoke(); return kotlin.Unit.INSTANCE; });
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // The layout depends only on the adapter's mode; the view type argument is ignored.
        switch (this.viewType) {
            default:
                return new DateViewHolder(this, Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_reminder_calendar, viewGroup, false)));
        }
    }
}
