/*
 * RecyclerView adapter for a list of screenshot previews. onCreateViewHolder inflates one preview
 * item per row and wraps its image view in a binding held by a ScheduleTimeEntry. onBindViewHolder
 * puts the bitmap of the ImageRef at that position into the holder's image view. The row count is
 * the size of the list given at construction.
 */
package feedback.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ClickHandler;
import views.ViewFinder;
import ui.binding.ProductCardHorizontalBinding;

import java.util.List;

import ru.ixrenia.sdk.R;

public final class ScreenshotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each holder is created with this adapter, so it can reach this listener.
     */
    public ClickHandler listener;
    /**
     * Held by reference, so the adapter reads the current contents of the list on every count and
     * bind.
     */
    public final List screenshots;

    public ScreenshotListAdapter(List image) {
        super();
        image.getClass();
        this.screenshots = image;
    }

    @Override  // RecyclerView.Adapter
    public final int getItemCount() {
        return this.screenshots.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ScheduleTimeEntry holders.
     */
    @Override  // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScheduleTimeEntry)holder).image.setImageBitmap(((ImageRef)this.screenshots.get(position)).bitmap);
    }

    @Override  // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent so layout params are created, but not attached, because
        // RecyclerView attaches rows itself.
        View layout = layoutInflater.inflate(R.layout.feedback_form_preview_screenshot_list_item_layout, parent, false);
        int imageViewId = R.id.feedbackFormPreviewScreenshotListItemImageView;
        AppCompatImageView img = (AppCompatImageView)ViewFinder.find(layout, imageViewId);
        if(img != null) {
            FrameLayout root = (FrameLayout)layout;
            ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(24, root, img);
            return new ScheduleTimeEntry(this, binding);
        }
        // Reports the missing image view by its full resource name.
        ComponentAdapter.throwNullPointer("Missing required view with ID: " + layout.getResources().getResourceName(imageViewId));
        return null;
    }
}
