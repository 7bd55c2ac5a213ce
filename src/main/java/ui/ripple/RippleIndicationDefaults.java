/*
 * Creates and remembers the RippleIndicationFactory used in composition, with bounded ripples, a
 * NaN radius meaning unspecified, and an unspecified content color.
 */
package ui.ripple;

import ui.graphics.Color2;

import app.callbacks2.Composer;
import app.callbacks2.ComposerImpl;
import app.callbacks2.Composers;
import app.callbacks2.MutableState;
import app.callbacks2.States;

import app.di5.AnimationSpec;
import app.di5.Easings;

import app.util2.DpValue;

public abstract class RippleIndicationDefaults {
   public static final AnimationSpec animationSpec = new AnimationSpec(15, Easings.DEFAULT, 2);

   public static final RippleIndicationFactory rememberRippleIndication(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceableGroup(1635163520);
      long unspecified = Color2.UNSPECIFIED;
      // Color2.UNSPECIFIED tells the factory to fall back to Color2.FALLBACK.
      MutableState contentColor = States.rememberUpdatedState(new Color2(unspecified), composerImpl);
      Boolean bounded = true;
      DpValue radius = new DpValue(Float.NaN);
      composerImpl.startReplaceableGroup(511388516);
      // A new factory is built only when changed() reports a different bounded or radius value or
      // the slot is still empty; otherwise the remembered one is returned.
      boolean invalid = composerImpl.changed(bounded) | composerImpl.changed(radius);
      Object cached = composerImpl.rememberedValue();
      if (invalid || cached == Composers.EMPTY) {
         cached = new RippleIndicationFactory(contentColor);
         composerImpl.updateRememberedValue(cached);
      }

      // The two end calls close the inner and outer groups opened above; dropping either
      // unbalances the composer's group stack.
      composerImpl.end(false);
      RippleIndicationFactory factory = (RippleIndicationFactory)cached;
      composerImpl.end(false);
      return factory;
   }
}
