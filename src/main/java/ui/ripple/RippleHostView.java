/*
 * Zero-sized ViewGroup that owns the RippleViews used by RippleIndicationInstance. It keeps the
 * list of created ripple views, a pool of released ones, the two pairing maps in ripplePools, and
 * the next slot to reuse.
 */
package ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.R;

import holders.PairHolder;

import java.util.ArrayList;

public final class RippleHostView extends ViewGroup {
   public final int maxInstances;
   public final ArrayList<RippleView> activeRipples;
   public final ArrayList<RippleView> pool;
   public final PairHolder ripplePools;
   public int nextIndex;

   public RippleHostView(Context context) {
      super(context);
      // At most five ripple views exist; nextIndex wraps to 0 after reaching maxInstances - 1.
      this.maxInstances = 5;
      this.activeRipples = new ArrayList<>();
      this.pool = new ArrayList<>();
      this.ripplePools = new PairHolder(19);
      // Lets ripple children draw beyond this zero-sized host.
      this.setClipChildren(false);
      // One RippleView is created up front and placed in both lists, so the first press takes it
      // from the pool; nextIndex starts at 1 to skip it.
      RippleView rippleView = new RippleView(context);
      this.addView(rippleView);
      this.activeRipples.add(rippleView);
      this.pool.add(rippleView);
      this.nextIndex = 1;
      // Hides this helper view from layout inspection.
      this.setTag(R.id.hide_in_inspector_tag, true);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }
}
