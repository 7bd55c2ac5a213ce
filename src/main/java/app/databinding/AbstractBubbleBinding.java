/*
 * Base binding for a message bubble that has an action icon and a root constraint layout. It also
 * has two mutable model slots: ImageMessageBinding reads messageModel when it binds and
 * senderModel when the icon is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import image.ImageMessageHandler;
import image.ImageMessageViewModel;

public abstract class AbstractBubbleBinding extends androidx.databinding.ViewDataBinding {

    // fields
    public final AppCompatImageView actionIcon;
    public final ConstraintLayout rootLayout;
    public ImageMessageHandler senderModel;
    public ImageMessageViewModel messageModel;

    public static final int layoutId = 0x0;

    public AbstractBubbleBinding(View arg1, AppCompatImageView arg2, ConstraintLayout arg3) {
        // The 3 matches the three local ids, 0 to 2, that ImageMessageBinding registers.
        super(3, arg1, null);
        actionIcon = arg2;
        rootLayout = arg3;
    }
}
