/*
 * Base binding for a contact form with a title text, a submit button and three text inputs, each
 * stored once by the constructor. It also has a ContactFormViewModel slot that stays null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import form.ContactFormViewModel;

public abstract class AbstractFormBinding extends androidx.databinding.ViewDataBinding {

    // fields
    public final AppCompatTextView titleText;
    public final MaterialButton submitButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public ContactFormViewModel viewModel;

    public static final int layoutId = 0x0;

    public AbstractFormBinding(View arg1, AppCompatTextView arg2, MaterialButton arg3, TextInputEditText arg4, TextInputEditText arg5, TextInputEditText arg6) {
        // The constructor only stores the five view references; it reads no values and attaches no
        // listeners.
        super(9, arg1, null);
        titleText = arg2;
        submitButton = arg3;
        firstInput = arg4;
        secondInput = arg5;
        thirdInput = arg6;
    }
}
