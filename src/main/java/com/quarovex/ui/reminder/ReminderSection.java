/*
 * Lists reminders with the name, food type and medication time in each row, and publishes the
 * clicked Remind through clickSubject. Each holder tags its item view with itself and uses this
 * section as its click listener. onClick then reads the tag, resolves the section position and
 * emits the item at that position.
 */
package com.quarovex.ui.reminder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarovex.gorzdrav.R;
import com.quarovex.valueobject.Remind;

import java.util.List;

import rx.subjects.PublishSubject;

import section.ListSection;

public class ReminderSection extends ListSection<Remind, ReminderSection.ViewHolder>
        implements View.OnClickListener {

    /**
     * As a PublishSubject, it delivers a click only to subscribers attached before that click.
     */
    private PublishSubject<Remind> clickSubject = PublishSubject.create();

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, Remind item, int position, List<?> payloads) {
        holder.tvName.setText(item.getName());
        holder.tvFoodType.setText(String.valueOf(item.getFoodTypeName()));
        holder.tvMedicationTime.setText(item.medicationTimeToString());
    }

    @Override
    public ViewHolder createItemViewHolder(View view) {
        return new ViewHolder(view, this);
    }

    public PublishSubject<Remind> getClickSubject() {
        return clickSubject;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof ReminderSection.ViewHolder) {
            ReminderSection.ViewHolder vh = (ReminderSection.ViewHolder) v.getTag();
            int position = getSectionPosition(vh);
            // A click on a holder with no valid section position emits nothing.
            if (position == RecyclerView.NO_POSITION) return;
            Remind remind = getItem(position);
            clickSubject.onNext(remind);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_remind;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.food_type)
        TextView tvFoodType;
        @BindView(R.id.medication_time)
        TextView tvMedicationTime;

        public ViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // The tag links the clicked view back to its holder for onClick.
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);
        }
    }
}
