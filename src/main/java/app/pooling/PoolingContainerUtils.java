/*
 * Releases Compose compositions across a view subtree, using listener holders stored in view tags.
 * disposeComposeViews walks the tree and fetches each view's holder through getOrCreateHolder,
 * which lazily attaches one under a fixed tag key. The tag keys are resource ids read once when
 * the class loads.
 */
package app.pooling;

import android.view.View;

import androidx.compose.ui.platform.j2_2;
import androidx.customview.poolingcontainer.R$id;

import composition.CompositionHandle;

import iterators.BuilderIterator;

import java.util.ArrayList;

import sequences.SequenceBuilders;

import kotlin.collections.CollectionsKt;

import viewtree.ViewTreeSequence;

public abstract class PoolingContainerUtils {

    public static final int poolingContainerListenerHolderTag;
    public static final int isPoolingContainerTag;

    // Releases the composition held by every listener of the view and its descendants, last listener first.
    public static final void disposeComposeViews(View view) {
        // The sequence starts at the given view, so that view is visited along with all of its
        // descendants.
        BuilderIterator viewIterator = SequenceBuilders.buildIterator(new ViewTreeSequence(0, view, null));
        while (viewIterator.hasNext()) {
            View it = (View) viewIterator.next();
            // Because this goes through getOrCreateHolder, a view with no listeners gets an empty
            // holder tagged onto it, and the inner loop then runs zero times.
            ArrayList composeViews = PoolingContainerUtils.getOrCreateHolder(it).listeners;
            for (int i = CollectionsKt.getLastIndex(composeViews); -1 < i; i--) {
                androidx.compose.ui.platform.b_2 composeView = ((j2_2) composeViews.get(i)).a;
                CompositionHandle composition = composeView.c;
                if (composition != null) {
                    composition.dispose();
                }
                // The field is cleared even when no composition was set, and the layout request
                // that follows makes the view measure itself again without one.
                composeView.c = null;
                composeView.requestLayout();
            }
        }
    }

    public static final PoolingContainerListenerHolder getOrCreateHolder(View view) {
        int tagKey = PoolingContainerUtils.poolingContainerListenerHolderTag;
        // The tag holds at most one holder per view, so later calls return the same instance and
        // listeners added to it stay on the view.
        PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) view.getTag(tagKey);

        if (holder == null) {
            holder = new PoolingContainerListenerHolder();
            view.setTag(tagKey, holder);
        }

        return holder;
    }

    static {
        // Resource ids are fixed integers, so reading them once here lets every call share the
        // same tag keys.
        poolingContainerListenerHolderTag = R$id.pooling_container_listener_holder_tag;
        isPoolingContainerTag = R$id.is_pooling_container_tag;
    }
}
