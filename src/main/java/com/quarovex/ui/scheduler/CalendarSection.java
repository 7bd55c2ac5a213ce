/*
 * Hosts a calendar row inside a payload-aware sectioned adapter, where the Integer entry selects
 * the display: 0 hides the calendar, 1 shows a week strip and 2 shows a month grid. A bind without
 * payloads applies that mode. A bind with payloads moves the view backward or forward instead.
 * showPrevious and showNext request those moves by posting payload 0 or 1 through notifyChanged.
 * The decorators and listeners given to the constructor are attached to the calendar of each new
 * holder.
 */
package com.quarovex.ui.scheduler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calendar.CalendarDays;
import calendar.DateChangeListener;
import calendar.MonthChangeListener;

import com.quarovex.gorzdrav.R;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import decorators.CalendarDecorators;

import java.util.List;

import sections.PayloadSectionAdapter;

public class CalendarSection extends PayloadSectionAdapter<Integer, CalendarSection.ViewHolder> {

    private final CalendarDecorators decorators;
    private final DateChangeListener dateChangeListener;
    private final MonthChangeListener monthChangeListener;

    public CalendarSection(CalendarDecorators decorators, DateChangeListener dateChangeListener,
                           MonthChangeListener monthChangeListener) {
        this.decorators = decorators;
        this.dateChangeListener = dateChangeListener;
        this.monthChangeListener = monthChangeListener;
    }

    public void showNext() {
        notifyChanged(1);
    }

    public void showPrevious() {
        notifyChanged(0);
    }

    @Override
    protected void onBindItem(ViewHolder holder, Integer entry, List<?> payloads) {
        MaterialCalendarView calendarView = holder.calendarView;
        // A full bind resets the mode; the existing layout params are changed in place and then
        // set back on the view so the new height takes effect.
        if (payloads == null || payloads.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = calendarView.getLayoutParams();
            // Entries other than 0, 1 and 2 match no case and leave visibility and height as they
            // were.
            switch (entry) {
                case 0:
                    calendarView.setVisibility(View.GONE);
                    // Hidden mode resets the selection to today and reports it to
                    // dateChangeListener directly with the selected flag true, and height 0 makes
                    // the row take no space.
                    calendarView.setSelectedDate(CalendarDays.today());
                    dateChangeListener.onDateSelected(calendarView, calendarView.getSelectedDate(), true);
                    layoutParams.height = 0;
                    break;
                case 1:
                    calendarView.setVisibility(View.VISIBLE);
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case 2:
                    calendarView.setVisibility(View.VISIBLE);
                    calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
            }
            calendarView.setLayoutParams(layoutParams);
        } else {
            // Payload 0 steps back, payload 1 steps forward: by a day when the calendar is hidden, else by a page
            for (Object payload : payloads) {
                // Each payload is unboxed to int, so a non-Integer payload throws
                // ClassCastException; several payloads in one bind are applied in order, e.g. [1,
                // 1] in hidden mode advances the selected date by two days.
                switch ((int) payload) {
                    case 0:
                        switch (entry) {
                            case 0:
                                // In hidden mode the selected day moves by one calendar day, and
                                // minusDays crosses month ends, e.g. the 1st becomes the last day
                                // of the previous month; the new date is reported like a
                                // selection.
                                calendarView.setSelectedDate(calendarView.getSelectedDate().getDate().minusDays(1L));
                                dateChangeListener.onDateSelected(calendarView, calendarView.getSelectedDate(), true);
                                break;
                            case 1:
                            case 2:
                                // In week or month mode the calendar pages back one week or one
                                // month, and the selected date is left unchanged.
                                calendarView.goToPrevious();
                                break;
                        }
                        break;
                    case 1:
                        switch (entry) {
                            case 0:
                                calendarView.setSelectedDate(calendarView.getSelectedDate().getDate().plusDays(1L));
                                dateChangeListener.onDateSelected(calendarView, calendarView.getSelectedDate(), true);
                                break;
                            case 1:
                            case 2:
                                calendarView.goToNext();
                                break;
                        }
                        break;
                }
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView public MaterialCalendarView calendarView;

        public ViewHolder(View v, CalendarDecorators decorators, DateChangeListener dateChangeListener,
                          MonthChangeListener monthChangeListener) {
            super(v);
            ButterKnife.bind(this, v);
            // The view's own top bar is hidden and its height does not follow the month's row
            // count; paging comes only from the payload binds.
            calendarView.setDynamicHeightEnabled(false);
            calendarView.setTopbarVisible(false);
            // Listeners and the decorator are attached once per holder rather than on each bind,
            // so rebinding never adds the same decorator twice.
            calendarView.setOnDateChangedListener(dateChangeListener);
            calendarView.setOnMonthChangedListener(monthChangeListener);
            calendarView.addDecorator(decorators);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_calendar;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(View view) {
        return new ViewHolder(view, decorators, dateChangeListener, monthChangeListener);
    }
}
