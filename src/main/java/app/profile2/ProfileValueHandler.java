/*
 * Turns values delivered to the profile info screen into view-model actions. The action is chosen
 * by the variant fixed at construction.
 */
package app.profile2;

import androidx.activity.OnBackPressedCallback;

import app.profile.Gender;
import functions.SuspendFunction2;
import kotlin.Unit;
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment;

/**
 * Variant 0 expects a Gender and dispatches GenderChanged. Every other variant expects an OnBackPressedCallback and
 * dispatches AbsoluteDrawable (back).
 */
public final class ProfileValueHandler implements SuspendFunction2 {
    public final int variant;
    public final ProfileInfoFragment fragment;

    public ProfileValueHandler(ProfileInfoFragment profileInfoFragment, int variant) {
        this.variant = variant;
        this.fragment = profileInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Both branches return this Unit; the visible effect is the onAction call.
        Unit unit = Unit.INSTANCE;
        ProfileInfoFragment profileInfoFragment = this.fragment;
        switch (variant) {
            case 0: {
                // The cast fails with ClassCastException if the caller passes a value of another
                // type for this variant.
                Gender gender = (Gender) obj;
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().onAction(new GenderChanged(gender));
                return unit;
            }
            default: {
                // Only the cast happens here; the back action itself carries no data from the
                // callback.
                OnBackPressedCallback backCallback = (OnBackPressedCallback) obj;
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().onAction(AbsoluteDrawable.INSTANCE);
                return unit;
            }
        }
    }
}
