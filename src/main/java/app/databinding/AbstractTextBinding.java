/*
 * Base binding for a text message row with message text, status icon and time views, each set once
 * here. Its AgentTextViewModel slot is read by TextMessageBinding in executeBindings().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.chat.AgentTextViewModel;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {

    // fields
    public final AppCompatTextView messageText;
    public final AppCompatImageView iconView;
    public final TextView timeText;
    public AgentTextViewModel textModel;

    public static final int layoutId = 0x0;

    public AbstractTextBinding(View arg1, AppCompatTextView arg2, AppCompatImageView arg3, TextView arg4) {
        // The 3 matches local ids 0 to 2, which TextMessageBinding registers.
        super(3, arg1, null);
        messageText = arg2;
        iconView = arg3;
        timeText = arg4;
    }
}
