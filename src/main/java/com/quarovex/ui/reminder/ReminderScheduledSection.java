/*
 * Shows scheduled reminders as rows with the reminder's name, food type and a colored status.
 * Sticky headers mark each point where the day or the item changes; a header shows the time and,
 * on a new day, the date and weekday. A row click reaches the shared onClick, which finds the
 * holder stored in the view's tag and pushes the item at its section position to clickSubject.
 * Whether a header appears depends on each item and the one before it.
 */
package com.quarovex.ui.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.DateFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarovex.gorzdrav.R;
import com.quarovex.valueobject.Remind;
import com.quarovex.valueobject.RemindScheduled;

import java.util.List;

import rx.subjects.PublishSubject;

import header.StickyHeaderDecoration;

import section.ListSection;

public class ReminderScheduledSection extends ListSection<RemindScheduled, ReminderScheduledSection.ViewHolder>
        implements View.OnClickListener, StickyHeaderDecoration.HeaderProvider {

    /**
     * Emits the clicked RemindScheduled; as a PublishSubject, it delivers only to subscribers
     * already attached at the time of the click.
     */
    private PublishSubject<RemindScheduled> clickSubject = PublishSubject.create();

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, RemindScheduled item, int position, List<?> payloads) {

        Remind remind = item.getRemind();
        holder.tvName.setText(remind.getName());
        holder.tvFoodType.setText(String.valueOf(remind.getFoodTypeName()));

        if (item.getStatus() != null) {
            String s = item.getStatus();
            // Status strings other than accept, putoff and skip show empty text.
            switch (s) {
                case "accept":
                    holder.status.setText("Принято");
                    holder.status.setTextColor(androidx.core.content.ContextCompat.getColor(holder.status.getContext(), R.color.palette3));
                    holder.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mark_selected, 0);
                    // Returning here keeps the check-mark drawable. Every other path reaches the
                    // final call that clears it, which matters because a recycled holder may still
                    // carry the drawable from an accepted row.
                    return;
                case "putoff":
                    holder.status.setText("Отложено");
                    holder.status.setTextColor(androidx.core.content.ContextCompat.getColor(holder.status.getContext(), R.color.grey_light_text_color));
                    break;

                case "skip":
                    holder.status.setText("Пропущено");
                    holder.status.setTextColor(androidx.core.content.ContextCompat.getColor(holder.status.getContext(), R.color.palette4));
                    break;

                default:
                    holder.status.setText("");
                    break;
            }
        } else {
            holder.status.setText("");
        }


        holder.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public ViewHolder createItemViewHolder(View view) {
        return new ViewHolder(view, this);
    }

    public PublishSubject<RemindScheduled> getClickSubject() {
        return clickSubject;
    }

    /**
     * True for the first item, or when this item's time of receipt falls on a different day than
     * the previous item's according to DateFormatUtils.isSameDay.
     */
    private boolean startsNewDay(int position) {
        if (position == 0) return true;
        long current = getItem(position).getTimeOfReceipt();
        long previous = getItem(position - 1).getTimeOfReceipt();
        return !DateFormatUtils.isSameDay(current, previous);
    }

    /**
     * Uses RemindScheduled.compareTo, so a header appears wherever it reports a difference, even
     * within the same day.
     */
    private boolean differsFromPrevious(int position) {
        if (position == 0) return true;
        return getItem(position).compareTo(getItem(position - 1)) != 0;
    }

    @Override
    public boolean hasHeader(int position) {
        return startsNewDay(position) || differsFromPrevious(position);
    }

    @Override
    public View getHeaderView(Context context, int position) {
        // Inflated without a parent, so layout params on the root of item_remind_header are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_remind_header, null);
        TextView date = (TextView) view.findViewById(R.id.date);
        TextView day = (TextView) view.findViewById(R.id.day);
        TextView time = (TextView) view.findViewById(R.id.time);

        long timeOfReceipt = getItem(position).getTimeOfReceipt();
        time.setText(DateFormatUtils.formatTime(timeOfReceipt));

        // Date and weekday appear only on the first header of a day. Headers shown only because
        // the item differs from the previous one show just the time.
        if (startsNewDay(position)) {
            date.setVisibility(View.VISIBLE);
            day.setVisibility(View.VISIBLE);
            String sDate = DateFormatUtils.formatDate(timeOfReceipt);
            String sDay = DateFormatUtils.formatDay(timeOfReceipt);
            date.setText(sDate);
            day.setText(sDay);
        } else {
            date.setVisibility(View.GONE);
            day.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ReminderScheduledSection.ViewHolder) {
            ReminderScheduledSection.ViewHolder vh = (ReminderScheduledSection.ViewHolder) v.getTag();
            // When getSectionPosition returns NO_POSITION, the click is dropped rather than read
            // against a position that does not exist.
            int position = getSectionPosition(vh);
            if (position == RecyclerView.NO_POSITION) return;
            RemindScheduled scheduled = getItem(position);
            clickSubject.onNext(scheduled);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_remind_scheduled;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.food_type)
        TextView tvFoodType;
        @BindView(R.id.status)
        TextView status;

        public ViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // Tagging the item view with its holder lets the single shared onClick find the
            // clicked position.
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);
        }
    }
}
