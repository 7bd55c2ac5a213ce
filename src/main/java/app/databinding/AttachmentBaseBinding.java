/*
 * Holds the shared fields of an attachment binding: the view model, the handler and four views. A
 * subclass constructor passes the views in from its own binding array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import agent.AgentHandler;
import attachment.AttachmentViewModel;

public abstract class AttachmentBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public AttachmentViewModel viewModel;
    public AgentHandler handler;

    // views
    public final LinearLayout container;
    public final AppCompatImageView iconView;
    public final AppCompatImageView deleteButton;
    public final TextView label;

    public AttachmentBaseBinding(View root, AppCompatImageView icon, AppCompatImageView crossButton, LinearLayout container, TextView label) {
        // Reserves four local field ids, 0 to 3, which ImageCardBinding uses for its four observed
        // LiveData fields.
        super(4, root, null);
        this.iconView = icon;
        this.deleteButton = crossButton;
        this.container = container;
        this.label = label;
    }
}
