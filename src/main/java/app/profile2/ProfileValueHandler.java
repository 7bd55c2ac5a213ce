package app.profile2;

import androidx.activity.a0_2;

import app.profile.Gender;
import callbacks.SuspendFunction2;
import result.VoidResult;
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment;

/**
 * Variant 0 expects a Gender and dispatches GenderChanged. Every other variant expects an a0_2 and
 * dispatches the BitmapLruCache singleton.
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
        VoidResult unit = VoidResult.INSTANCE;
        ProfileInfoFragment profileInfoFragment = this.fragment;
        switch (variant) {
            case 0: {
                // An argument of the wrong type fails here at the cast, before anything is
                // dispatched.
                Gender gender = (Gender) obj;
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(new GenderChanged(gender));
                return unit;
            }
            default: {
                a0_2 backCallback = (a0_2) obj;
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(BitmapLruCache.INSTANCE);
                return unit;
            }
        }
    }
}
