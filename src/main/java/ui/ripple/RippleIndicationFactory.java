/*
 * Supplies ripple indication instances inside a composition. It picks a ripple color, using the
 * stored content color unless it is unspecified, and an alpha set chosen from the fallback color's
 * luminance. It then remembers either a SimpleRippleIndicationInstance in edit mode, or a
 * RippleIndicationInstance tied to the nearest ViewGroup. A launched effect receives the instance
 * and the interaction source. Every startReplaceableGroup is paired with an end call, and both
 * branches close the same outer groups.
 */
package ui.ripple;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks2.ComposerImpl;
import app.callbacks2.Composers;
import app.callbacks2.Effects;
import app.callbacks2.EmptyMarker;
import app.callbacks2.MutableState;
import app.callbacks2.ReadableState;
import app.callbacks2.States;

import app.crash.ThrowHelper;

import app.events.EventBus;

import app.util2.DpValue;

import engine.support.PipelineUtils;

import foundation.IndicationHandle;
import foundation.IndicationProvider;

import indication.RippleIndicationBase;

import ui.graphics.Color2;
import ui.graphics.ColorMath;

public final class RippleIndicationFactory implements IndicationProvider {
   public final MutableState contentColor;

   public RippleIndicationFactory(MutableState contentColor) {
      this.contentColor = contentColor;
   }

   @Override
   public final IndicationHandle rememberInstance(EventBus interactionSource, ComposerImpl composer) {
      composer.startReplaceableGroup(988743187);
      LayoutResType theme = (LayoutResType)composer.consume(RippleTokens.localRippleTheme);
      composer.startReplaceableGroup(-1524341038);
      ReadableState contentColor = this.contentColor;
      long color;
      // A specified content color wins; Color2.UNSPECIFIED switches to Color2.FALLBACK inside its
      // own group.
      if (((Color2)contentColor.getValue()).value != Color2.UNSPECIFIED) {
         color = ((Color2)contentColor.getValue()).value;
      } else {
         composer.startReplaceableGroup(2042140174);
         color = Color2.FALLBACK;
         ColorMath.luminance(color);
         composer.end(false);
      }
      composer.end(false);
      // The instance receives these state holders rather than raw color and alpha values.
      MutableState rippleColor = States.rememberUpdatedState(new Color2(color), composer);
      composer.startReplaceableGroup(-1629816343);
      // Fallback luminance above 0.5 selects defaultAlpha (pressed 0.24), otherwise
      // lowContrastAlpha (pressed 0.12); the choice depends on FALLBACK, not on the chosen color.
      RippleAlpha alpha = ColorMath.luminance(Color2.FALLBACK) > 0.5 ? RippleTokens.defaultAlpha : RippleTokens.lowContrastAlpha;
      composer.end(false);
      MutableState rippleAlpha = States.rememberUpdatedState(alpha, composer);
      composer.startReplaceableGroup(331259447);
      composer.startReplaceableGroup(-1737891121);
      // Walk up from the current view to the nearest ViewGroup.
      Object view;
      ViewParent parent;
      // Climbs getParent() from the composition's View until a ViewGroup is reached. A parent that
      // is not a View is reported through ThrowHelper, and the method returns null.
      for (view = composer.consume(AndroidCompositionLocals_androidKt.f); !(view instanceof ViewGroup); view = parent) {
         parent = ((View)view).getParent();
         if (!(parent instanceof View)) {
            ThrowHelper.throwIllegalState("Couldn't find a valid parent for ", view,
                  ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?");
            return null;
         }
      }
      ViewGroup container = (ViewGroup)view;
      composer.end(false);
      composer.startReplaceableGroup(1643267293);
      // isInEditMode is true under layout preview tools; there the simple instance is used instead
      // of one that adds views to the container.
      boolean inEditMode = container.isInEditMode();
      EmptyMarker empty = Composers.EMPTY;
      RippleIndicationBase instance;
      if (inEditMode) {
         composer.startReplaceableGroup(511388516);
         // Rebuilt when the interaction source or this factory changes, or the slot is empty.
         boolean invalid = composer.changed(interactionSource) | composer.changed(this);
         Object cached = composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new SimpleRippleIndicationInstance(rippleColor, rippleAlpha);
            composer.updateRememberedValue(cached);
         }
         composer.end(false);
         instance = (SimpleRippleIndicationInstance)cached;
         composer.end(false);
         // Closes the remember group, the edit-mode check group and the view-lookup outer group;
         // the other branch closes the same two outer groups around its own remember group.
         composer.end(false);
      } else {
         composer.end(false);
         composer.startReplaceableGroup(1618982084);
         // Also keyed on the container, so a different ViewGroup gets a new instance that runs its
         // own host lookup.
         boolean invalid = composer.changed(interactionSource) | composer.changed(this) | composer.changed(container);
         Object cached = composer.rememberedValue();
         if (invalid || cached == empty) {
            cached = new RippleIndicationInstance(rippleColor, rippleAlpha, container);
            composer.updateRememberedValue(cached);
         }
         composer.end(false);
         instance = (RippleIndicationInstance)cached;
         composer.end(false);
      }
      // The instance and interaction source are passed both as the effect's leading arguments and
      // to SwitchingSuspendLambda.
      Effects.launchedEffect(instance, interactionSource, new SwitchingSuspendLambda(interactionSource, instance, null, 0), composer);
      composer.end(false);
      return instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RippleIndicationFactory)) {
         return false;
      } else if (!DpValue.equal(Float.NaN, Float.NaN)) {
         return false;
      } else {
         return this.contentColor.equals(((RippleIndicationFactory)other).contentColor);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the constant bounded flag and NaN radius, then adds contentColor's hash, so equal
      // factories hash alike.
      int hash = PipelineUtils.combineFloatHash(Boolean.hashCode(true) * 31, Float.NaN, 31);
      return this.contentColor.hashCode() + hash;
   }
}
