/*
 * Navigation arguments for the bonus program screen, kept in a map under the single key
 * "preselectedType". fromBundle fills the map from a Bundle, falling back to the bonus card type
 * when the key is absent, and getPreselectedType reads it back; equals, hashCode and toString all
 * go through that same key.
 */
package app.bonus2;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import engine.support.PipelineUtils;
import logging.Logger;
import feedback.ui.ComponentAdapter;
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse;

public final class BonusProgramFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public BonusProgramFragmentArgs() {
    }

    public BonusProgramFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Returns null after reporting when the key is present but holds null, or when the type check
     * fails; a Bundle without the key yields args whose type is BONUS_CARD.
     */
    public static BonusProgramFragmentArgs fromBundle(Bundle bundle) {
        BonusProgramFragmentArgs bonusProgramFragmentArgs = new BonusProgramFragmentArgs();
        boolean hasPreselectedType = PipelineUtils.hasBundleKey(bundle, BonusProgramFragmentArgs.class, "preselectedType");
        HashMap hashMap = bonusProgramFragmentArgs.arguments;
        if (hasPreselectedType) {
            // This check depends only on the class, so its outcome is the same on every call.
            if (Parcelable.class.isAssignableFrom(PromoTypeResponse.class) || Serializable.class.isAssignableFrom(PromoTypeResponse.class)) {
                PromoTypeResponse promoTypeResponse = (PromoTypeResponse) bundle.get("preselectedType");
                if (promoTypeResponse != null) {
                    hashMap.put("preselectedType", promoTypeResponse);
                } else {
                    ComponentAdapter.throwIllegalArgument("Argument \"preselectedType\" is marked as non-null but was passed a null value.");
                    return null;
                }
            } else {
                Logger.error(PromoTypeResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
        } else {
            // Default when the caller passed no type, so args built here carry a non-null type.
            hashMap.put("preselectedType", PromoTypeResponse.BONUS_CARD);
        }
        return bonusProgramFragmentArgs;
    }

    public final PromoTypeResponse getPreselectedType() {
        return (PromoTypeResponse) this.arguments.get("preselectedType");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BonusProgramFragmentArgs.class == obj.getClass()) {
            BonusProgramFragmentArgs bonusProgramFragmentArgs = (BonusProgramFragmentArgs) obj;
            // Two args are equal only if both have or both lack the key and their stored values
            // match, with null matching null.
            if (this.arguments.containsKey("preselectedType") == bonusProgramFragmentArgs.arguments.containsKey("preselectedType")) {
                return getPreselectedType() != null ? getPreselectedType().equals(bonusProgramFragmentArgs.getPreselectedType()) : bonusProgramFragmentArgs.getPreselectedType() == null;
            }
        }
        return false;
    }

    public final int hashCode() {
        // An absent key and a null value both hash to 31.
        return 31 + (getPreselectedType() != null ? getPreselectedType().hashCode() : 0);
    }

    public final String toString() {
        return "BonusProgramFragmentArgs{preselectedType=" + getPreselectedType() + "}";
    }
}
