/*
 * Gives each map cluster a custom view showing how many items it holds. When MapKit reports a new
 * cluster, the host fragment's context is used to inflate the cluster layout into a
 * MapClusterLayout, the count is written into its text view, and that layout becomes the cluster's
 * appearance.
 */
package app.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mapkit.map.Cluster;
import com.yandex.mapkit.map.ClusterListener;
import com.yandex.runtime.ui_view.ViewProvider;

import androidx.viewbinding.ViewBindings;

import ru.zenvenix.R;

import feedback.ui.ComponentAdapter;

import widget.MapClusterLayout;

public final class ClusterAppearanceListener implements ClusterListener {

    public final StoreSelectionMapFragment host;

    public ClusterAppearanceListener(StoreSelectionMapFragment host) {
        this.host = host;
    }

    @Override
    public final void onClusterAdded(Cluster cluster) {
        Context context = this.host.getContext();
        // A fragment not attached to a context yields null here, and the cluster is then left
        // unchanged.
        if (context != null) {
            MapClusterLayout clusterLayout = new MapClusterLayout(context);
            Object inflaterService = context.getSystemService("layout_inflater");
            // Inflating with clusterLayout as parent attaches the views to it and returns it as
            // the root, so the ViewProvider below wraps the filled layout.
            View rootView = ((LayoutInflater) inflaterService).inflate(R.layout.map_cluster_view, clusterLayout);
            int textId = R.id.text;
            TextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, textId);
            if (textView != null) {
                FrameLayout rootLayout = (FrameLayout) rootView;
                textView.setText(String.valueOf(cluster.getSize()));
                cluster.getAppearance().setView(new ViewProvider(clusterLayout));
                return;
            }
            // Reached only when the layout has no R.id.text child; the message names the missing
            // resource.
            ComponentAdapter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(textId)));
        }
    }
}
