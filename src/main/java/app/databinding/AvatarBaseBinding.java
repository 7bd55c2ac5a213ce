/*
 * Holds the shared fields of an avatar binding: the item view model, the handler and five views
 * passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import agent.AgentHandler;
import com.google.android.material.imageview.ShapeableImageView;
import item.ItemViewModel;

public abstract class AvatarBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public ItemViewModel viewModel;
    public AgentHandler handler;

    // views
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ShapeableImageView avatarView;

    public final AppCompatImageView iconView;
    public final TextView statusView;

    public AvatarBaseBinding(View root, AppCompatTextView name, AppCompatTextView status, ShapeableImageView image, AppCompatImageView icon, TextView message) {
        // Reserves four local field ids for observed values. The parameter status is stored as
        // subtitleView and message as statusView, so callers must pass views in this order.
        super(4, root, null);
        this.titleView = name;
        this.subtitleView = status;
        this.avatarView = image;
        this.iconView = icon;
        this.statusView = message;
    }
}
