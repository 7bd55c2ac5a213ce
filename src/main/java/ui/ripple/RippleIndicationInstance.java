/*
 * Ripple indication drawn through Android views. On a press it claims a RippleView from the
 * container's RippleHostView and starts the ripple there; drawIndication then paints it over the
 * content. The host's maps pair each instance with at most one view. Views come first from the
 * free pool, then as new views up to five, and after that the view at nextIndex is taken from its
 * current owner. drawIndication caches the size and pixel radius that the next addRipple uses.
 * Leaving composition disposes the view and returns it to the pool.
 */
package ui.ripple;

import android.view.View;
import android.view.ViewGroup;

import app.callbacks2.MutableState;
import app.callbacks2.RememberListener;
import app.callbacks2.SnapshotState;
import app.callbacks2.States;

import app.di3.ActionCallback;

import app.events.ActiveState;

import app.graphics.draw.CanvasDrawScope;

import app.layout.LayoutDrawScope;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import holders.PairHolder;

import indication.RippleIndicationBase;

import ui.graphics.Canvas2;
import ui.graphics.CanvasInterop;
import ui.graphics.Color2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;

public final class RippleIndicationInstance extends RippleIndicationBase implements RememberListener {
   public final boolean bounded;
   public final float radius;
   public final MutableState color;
   public final MutableState rippleAlpha;
   public final ViewGroup container;
   /**
    * Holds the RippleView currently assigned to this instance, or null.
    */
   public final SnapshotState ripple;
   public final SnapshotState enabled;
   /**
    * Canvas size from the last draw; 0 until drawIndication runs.
    */
   public long size;
   /**
    * Pixel radius from the last draw; -1 until the first draw.
    */
   public int radiusPx;
   public RippleHostView rippleHost;
   public final ActionCallback onInvalidate;

   public RippleIndicationInstance(MutableState color, MutableState rippleAlpha, ViewGroup container) {
      super(rippleAlpha);
      this.bounded = true;
      this.radius = Float.NaN;
      this.color = color;
      this.rippleAlpha = rippleAlpha;
      this.container = container;
      this.ripple = States.mutableStateOf(null, null, 2);
      this.enabled = States.mutableStateOf(Boolean.TRUE, null, 2);
      this.size = 0L;
      this.radiusPx = -1;
      this.onInvalidate = new ActionCallback(this, 4);
   }

   @Override
   public final void removeRipple(ActiveState press) {
      // With no assigned view there is nothing to stop.
      RippleView current = (RippleView)this.ripple.getValue();
      if (current != null) {
         current.removeRipple();
      }
   }

   @Override
   public final void onRemembered() {
   }

   @Override
   public final void addRipple(ActiveState press, CoroutineScope scope) {
      RippleHostView host = this.rippleHost;
      // The host is resolved on the first press. An existing RippleHostView child of the container
      // is reused, so instances sharing a container share one host; otherwise one is added.
      if (host == null) {
         ViewGroup container1 = this.container;
         int i = 0;

         for(int childCount = container1.getChildCount(); i < childCount; ++i) {
            View view = container1.getChildAt(i);
            if (view instanceof RippleHostView) {
               this.rippleHost = (RippleHostView)view;
               break;
            }
         }

         if (this.rippleHost == null) {
            RippleHostView owner = new RippleHostView(container1.getContext());
            container1.addView(owner);
            this.rippleHost = owner;
         }

         host = this.rippleHost;
      }

      ArrayList<RippleView> activeRipples = host.activeRipples;
      PairHolder ripplePools = host.ripplePools;
      // ripplePools.first maps instance to view and second maps view to instance; the first two
      // locals name the same map, and both maps must change together.
      LinkedHashMap indicationToRippleMap = (LinkedHashMap)ripplePools.first;
      LinkedHashMap rippleByIndication = (LinkedHashMap)ripplePools.first;
      LinkedHashMap indicationByRipple = (LinkedHashMap)ripplePools.second;
      RippleView rippleView = (RippleView)indicationToRippleMap.get(this);
      if (rippleView == null) {
         ArrayList<RippleView> pool = host.pool;
         // A released view is preferred; remove(0) takes the earliest released one.
         rippleView = pool.isEmpty() ? null : pool.remove(0);
         if (rippleView == null) {
            // For example, with views 0..2 and nextIndex 3 a new view is added; with five views
            // and nextIndex 0, view 0 is taken from its owner.
            if (host.nextIndex > CollectionsKt.getLastIndex(activeRipples)) {
               rippleView = new RippleView(host.getContext());
               host.addView(rippleView);
               activeRipples.add(rippleView);
            } else {
               rippleView = activeRipples.get(host.nextIndex);
               RippleIndicationInstance otherIndication = (RippleIndicationInstance)indicationByRipple.get(rippleView);
               // The previous owner's state is cleared and both map entries are dropped before
               // disposal, so that owner stops drawing the view and claims another on its next
               // press.
               if (otherIndication != null) {
                  otherIndication.ripple.setValue(null);
                  RippleView otherRipple = (RippleView)rippleByIndication.get(otherIndication);
                  if (otherRipple != null) {
                     indicationByRipple.remove(otherRipple);
                  }
                  rippleByIndication.remove(otherIndication);
                  rippleView.disposeRipple();
               }
            }

            // nextIndex advances only when the pool was empty, running 1, 2, 3, 4 and then
            // wrapping to 0.
            int nextIndex = host.nextIndex;
            if (nextIndex < host.maxInstances - 1) {
               nextIndex++;
               host.nextIndex = nextIndex;
            } else {
               host.nextIndex = 0;
            }
         }

         rippleByIndication.put(this, rippleView);
         indicationByRipple.put(rippleView, this);
      }

      // Uses the size and radius cached by the last draw, which are 0 and -1 before any draw.
      long size = this.size;
      int radiusPx = this.radiusPx;
      long color = ((Color2)this.color.getValue()).value;
      float pressedAlpha = ((RippleAlpha)this.rippleAlpha.getValue()).pressedAlpha;
      ActionCallback invalidate = this.onInvalidate;
      rippleView.addRipple(press, this.bounded, size, radiusPx, color, pressedAlpha, invalidate);
      // Publishing the view lets drawIndication and removeRipple reach it.
      this.ripple.setValue(rippleView);
   }

   @Override
   public final void drawIndication(LayoutDrawScope scope) {
      CanvasDrawScope canvasScope = scope.canvasScope;
      this.size = canvasScope.getSize();
      float radius = this.radius;
      // A NaN radius means unspecified. Since bounded is true, the radius becomes half the
      // diagonal plus 10 dp, rounded; for example 300x400 px bounds give 250 px plus 10 dp.
      this.radiusPx = Float.isNaN(radius)
         ? MathKt.roundToInt(RippleSizing.calculateRadius(scope, this.bounded, canvasScope.getSize()))
         : canvasScope.roundToPx(radius);
      long color = ((Color2)this.color.getValue()).value;
      float pressedAlpha = ((RippleAlpha)this.rippleAlpha.getValue()).pressedAlpha;
      // Content is drawn first so the state layer and ripple paint over it.
      scope.drawContent();
      drawStateLayer(scope, radius, color);
      Canvas2 canvas = canvasScope.drawContext.getCanvas();
      // Reads the enabled state; the value itself is unused.
      ((Boolean)this.enabled.getValue()).booleanValue();
      RippleView ripple = (RippleView)this.ripple.getValue();
      if (ripple != null) {
         // Properties are refreshed on every draw, so size, radius and color changes reach a
         // ripple already running.
         ripple.setRippleProperties(canvasScope.getSize(), this.radiusPx, color, pressedAlpha);
         ripple.draw(CanvasInterop.nativeCanvas(canvas));
      }

   }

   @Override
   public final void onForgotten() {
      this.releaseRipple();
   }

   @Override
   public final void onAbandoned() {
      this.releaseRipple();
   }

   public final void releaseRipple() {
      // Does nothing if no press ever resolved a host. Otherwise it clears the state, disposes the
      // view, drops both map entries and returns the view to the pool for the next claimant.
      RippleHostView host = this.rippleHost;
      if (host != null) {
         this.ripple.setValue(null);
         PairHolder ripplePools = host.ripplePools;
         RippleView rippleView = (RippleView)((LinkedHashMap)ripplePools.first).get(this);
         if (rippleView != null) {
            rippleView.disposeRipple();
            LinkedHashMap indicationToRippleMap = (LinkedHashMap)ripplePools.first;
            RippleView mapped = (RippleView)indicationToRippleMap.get(this);
            if (mapped != null) {
               ((LinkedHashMap)ripplePools.second).remove(mapped);
            }

            indicationToRippleMap.remove(this);
            host.pool.add(rippleView);
         }
      }
   }
}
