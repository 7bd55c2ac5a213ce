/*
 * Takes the date chosen in a date picker and writes it into the shared Calendar. It then sends the
 * date to the profile view model as a BirthDateChanged event holding a year-month-day string.
 */
package app.profile2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment;

public final class BirthDateDialogListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final ProfileInfoFragment fragment;

    public BirthDateDialogListener(Calendar calendar, ProfileInfoFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // Picker months are zero-based, like Calendar's, so they go in unchanged. The caller's
        // calendar is modified in place.
        this.calendar.set(1, year);
        this.calendar.set(2, month);
        this.calendar.set(5, day);
        // The pattern zero-pads each field, so month index 0 and day 5 give ...-01-05.
        String format = new SimpleDateFormat("yyyy-MM-dd", new Locale("ru", "RU")).format(this.calendar.getTime());
        this.fragment.getViewModel().onAction(new BirthDateChanged(format));
    }
}
