package feedback.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ProductCardHorizontalBinding;

/**
 * A page of the screenshot preview (ScreenshotListAdapter): its image, and a tap on it goes to the
 * adapter's listener.
 */
public final class ScheduleTimeEntry extends RecyclerView.ViewHolder {
    public final AppCompatImageView image;

    public ScheduleTimeEntry(ScreenshotListAdapter adapter, ProductCardHorizontalBinding binding) {
        super(binding.root);
        this.image = (AppCompatImageView) binding.child;
        binding.root.setOnClickListener(view -> {
            View.OnClickListener listener = adapter.listener;
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }
}
