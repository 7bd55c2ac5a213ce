package widget

import android.content.Context
import android.widget.FrameLayout

/**
 * The view a store map cluster shows (app.map.ClusterAppearanceListener inflates map_cluster_view into it and hands
 * it to the cluster's appearance).
 */
class MapClusterLayout(context: Context) : FrameLayout(context)
