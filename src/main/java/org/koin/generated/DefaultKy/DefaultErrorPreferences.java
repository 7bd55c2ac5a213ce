/*
 * Builds one SIDPreferences object of default error-screen values during class initialization:
 * three texts from string resources, five SIDColor pairs from color resources, empty fonts, fixed
 * dimensions, an empty network block and SIDErrorTypes.NONE. Every resource lookup goes through
 * getContext(), which forces contextLazy. getPreferences then hands out that same instance on
 * every call.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import sid.sdk.auth.R;
import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDDimensions;
import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDFonts;
import sid.sdk.global.models.SIDNetwork;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

public abstract class DefaultErrorPreferences {
   /**
    * Java runs static initializers in source order, so this field is set before the static block
    * calls getContext(). Moving the block above it would leave contextLazy null there. Because
    * class initialization reads the context, whatever ContextLazyInitializer depends on must be
    * ready the first time this class is touched.
    */
   public static final kotlin.Lazy contextLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, ContextLazyInitializer.INSTANCE);
   public static final SIDPreferences preferences;

   static {
      SIDTexts texts = new SIDTexts(
         getContext().getString(R.string.sid_elk_error_title),
         getContext().getString(R.string.sid_elk_error_description),
         getContext().getString(R.string.sid_elk_error_button)
      );
      // In each SIDColor below, the first value comes from the "_light" resource and the second
      // from the "_dark" one.
      SIDColor themeColors = new SIDColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_theme_default_light), androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_theme_default_dark));
      SIDColor primaryColors = new SIDColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_primary_light_default), androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_primary_dark_default));
      SIDColor secondaryColors = new SIDColor(
         androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_secondary_light_default), androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_secondary_dark_default)
      );
      SIDColor widgetBackgroundColors = new SIDColor(
         androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_widget_background_light_default),
         androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_widget_background_dark_default)
      );
      // Both slots read the same resource, so the warning color is identical in either slot.
      SIDColor warningColors = new SIDColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_warning_default), androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_sid_warning_default));
      SIDFonts fonts = new SIDFonts(null, null);
      SIDDimensions dimensions = new SIDDimensions(16, 0);
      SIDNetwork network = new SIDNetwork("", kotlin.collections.MapsKt.emptyMap());
      // Argument order matters: warningColors goes before widgetBackgroundColors, unlike the order
      // in which they were built.
      SIDPreferences defaultPreferences = new SIDPreferences(texts, themeColors, primaryColors, secondaryColors, warningColors, widgetBackgroundColors, fonts, dimensions, network, SIDErrorTypes.NONE);
      // The field is final and assigned once here, so every caller of getPreferences shares this
      // one object.
      preferences = defaultPreferences;
   }

   public static Context getContext() {
      return (Context) contextLazy.getValue();
   }

   public static SIDPreferences getPreferences() {
      return preferences;
   }
}
