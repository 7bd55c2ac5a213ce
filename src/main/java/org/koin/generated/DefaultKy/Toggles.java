/*
 * Holds five boolean feature flags as an immutable value, serialized through
 * ElementDataSerializer. The five-argument constructor stores the flags as given, while a second
 * constructor takes a presence mask and fills in defaults. The three-argument constructor derives
 * all five flags from two booleans and a mask. equals, hashCode and toString each cover the five
 * flags in declaration order.
 */
package org.koin.generated.DefaultKy;

import util.CommonUtils;

@kotlinx.serialization.Serializable(with = ElementDataSerializer.class)
public final class Toggles {
   public static final ElementDataCompanion Companion = new ElementDataCompanion();
   public final boolean sidWebViewEnabled;
   public final boolean sidDOIDC2AppEnabled;
   public final boolean sidAppTokenEnabled;
   public final boolean app2appDialogEnabled;
   public final boolean isNewAuthLogicAndroidEnabled;

   public Toggles(boolean sidWebViewEnabled, boolean sidDOIDC2AppEnabled, boolean sidAppTokenEnabled, boolean app2appDialogEnabled, boolean isNewAuthLogicAndroidEnabled) {
      this.sidWebViewEnabled = sidWebViewEnabled;
      this.sidDOIDC2AppEnabled = sidDOIDC2AppEnabled;
      this.sidAppTokenEnabled = sidAppTokenEnabled;
      this.app2appDialogEnabled = app2appDialogEnabled;
      this.isNewAuthLogicAndroidEnabled = isNewAuthLogicAndroidEnabled;
   }

   // elements whose bit is missing from seenMask take their default value
   public Toggles(int seenMask, boolean sidWebViewEnabled, boolean sidDOIDC2AppEnabled, boolean sidAppTokenEnabled, boolean app2appDialogEnabled, boolean isNewAuthLogicAndroidEnabled) {
      // Bits 1, 2, 4, 8 and 0x10 map to the fields in declaration order, and the defaults are
      // false, true, true, false and false. With seenMask 5, sidWebViewEnabled and
      // sidAppTokenEnabled take the passed values, sidDOIDC2AppEnabled becomes true and the other
      // two become false.
      if ((seenMask & 1) == 0) {
         this.sidWebViewEnabled = false;
      } else {
         this.sidWebViewEnabled = sidWebViewEnabled;
      }
      if ((seenMask & 2) == 0) {
         this.sidDOIDC2AppEnabled = true;
      } else {
         this.sidDOIDC2AppEnabled = sidDOIDC2AppEnabled;
      }
      if ((seenMask & 4) == 0) {
         this.sidAppTokenEnabled = true;
      } else {
         this.sidAppTokenEnabled = sidAppTokenEnabled;
      }
      if ((seenMask & 8) == 0) {
         this.app2appDialogEnabled = false;
      } else {
         this.app2appDialogEnabled = app2appDialogEnabled;
      }
      if ((seenMask & 0x10) == 0) {
         this.isNewAuthLogicAndroidEnabled = false;
      } else {
         this.isNewAuthLogicAndroidEnabled = isNewAuthLogicAndroidEnabled;
      }
   }

   /**
    * A set bit 1 or 8 forces sidWebViewEnabled or app2appDialogEnabled to false, otherwise the
    * passed value is kept. Bits 2 and 4 alone decide sidDOIDC2AppEnabled and sidAppTokenEnabled,
    * and isNewAuthLogicAndroidEnabled is always false. With defaultsMask 6, both passed flags are
    * kept and the middle two become true.
    */
   public Toggles(boolean sidWebViewEnabled, boolean app2appDialogEnabled, int defaultsMask) {
      this((defaultsMask & 1) != 0 ? false : sidWebViewEnabled, (defaultsMask & 2) != 0, (defaultsMask & 4) != 0, (defaultsMask & 8) != 0 ? false : app2appDialogEnabled, false);
   }

   public final boolean getSidWebViewEnabled() {
      return this.sidWebViewEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Toggles)) {
         return false;
      } else {
         Toggles toggles = (Toggles) other;
         // Flags are compared in declaration order, and the first difference returns false.
         if (this.sidWebViewEnabled != toggles.sidWebViewEnabled) {
            return false;
         } else if (this.sidDOIDC2AppEnabled != toggles.sidDOIDC2AppEnabled) {
            return false;
         } else if (this.sidAppTokenEnabled != toggles.sidAppTokenEnabled) {
            return false;
         } else if (this.app2appDialogEnabled != toggles.app2appDialogEnabled) {
            return false;
         } else {
            return this.isNewAuthLogicAndroidEnabled == toggles.isNewAuthLogicAndroidEnabled;
         }
      }
   }

   @Override
   public final int hashCode() {
      int sidWebView = this.sidWebViewEnabled ? 1 : 0;
      int sidDOIDC2App = this.sidDOIDC2AppEnabled ? 1 : 0;
      int sidAppToken = this.sidAppTokenEnabled ? 1 : 0;
      int app2appDialog = this.app2appDialogEnabled ? 1 : 0;
      int newAuthLogic = this.isNewAuthLogicAndroidEnabled ? 1 : 0;
      // Each flag counts as 1 or 0 and is folded in with multiplier 31, so all false gives 0 and
      // all true gives 954305. Because equal objects have equal flags, they always get the same
      // hash.
      return (((sidWebView * 31 + sidDOIDC2App) * 31 + sidAppToken) * 31 + app2appDialog) * 31 + newAuthLogic;
   }

   @Override
   public final String toString() {
      boolean sidWebView = this.sidWebViewEnabled;
      boolean sidDOIDC2App = this.sidDOIDC2AppEnabled;
      boolean sidAppToken = this.sidAppTokenEnabled;
      boolean app2appDialog = this.app2appDialogEnabled;
      boolean newAuthLogic = this.isNewAuthLogicAndroidEnabled;
      StringBuilder builder = new StringBuilder("Toggles(sidWebViewEnabled=");
      builder.append(sidWebView);
      builder.append(", sidDOIDC2AppEnabled=");
      builder.append(sidDOIDC2App);
      builder.append(", sidAppTokenEnabled=");
      builder.append(sidAppToken);
      builder.append(", app2appDialogEnabled=");
      builder.append(app2appDialog);
      builder.append(", isNewAuthLogicAndroidEnabled=");
      // The last flag and the closing parenthesis go to CommonUtils.appendBooleanAndString, and
      // its result is the returned text.
      return CommonUtils.appendBooleanAndString(builder, newAuthLogic, ")");
   }
}
