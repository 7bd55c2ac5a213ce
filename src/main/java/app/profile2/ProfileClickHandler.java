/*
 * Maps one fixed variant number to a click action on the profile info screen. Variants 0 to 8, and
 * any number not listed, each send a singleton event to the fragment's view model through dispatch
 * and return VoidResult.INSTANCE. Variant 9 sends nothing and instead returns a Parameters list
 * holding the fragment's navigation arguments. The variant is set once in the constructor, so one
 * class serves many listeners.
 */
package app.profile2;

import app.collections2.ArrayUtil;
import callbacks.Callback;
import params.Parameters;
import result.VoidResult;
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment;

public final class ProfileClickHandler implements Callback {
    public final int variant;
    public final ProfileInfoFragment fragment;

    /**
     * variant picks the branch taken on every invoke. The fragment is kept by reference, and its
     * view model is looked up again on each call.
     */
    public ProfileClickHandler(ProfileInfoFragment profileInfoFragment, int variant) {
        this.variant = variant;
        this.fragment = profileInfoFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        BaseMviFragment baseMviFragment = BaseMviFragment.INSTANCE;
        BitmapLruCache bitmapLruCache = BitmapLruCache.INSTANCE;
        VoidResult unit = VoidResult.INSTANCE;
        ProfileInfoFragment profileInfoFragment = this.fragment;
        switch (variant) {
            case 0: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(ErrorEvent.INSTANCE);
                return unit;
            }
            case 1: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                // Variant 1 and every unlisted variant dispatch the same BitmapLruCache instance.
                profileInfoFragment.getViewModel().dispatch(bitmapLruCache);
                return unit;
            }
            case 2: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                // Variants 2 and 6 dispatch the same BaseMviFragment instance, so both behave
                // alike.
                profileInfoFragment.getViewModel().dispatch(baseMviFragment);
                return unit;
            }
            case 3: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(DeleteProfileEvent.INSTANCE);
                return unit;
            }
            case 4: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(CheckoutResult.INSTANCE);
                return unit;
            }
            case 5: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(StateObserverListener.INSTANCE);
                return unit;
            }
            case 6: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(baseMviFragment);
                return unit;
            }
            case 7: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(BitmapCache.INSTANCE);
                return unit;
            }
            case 8: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(ProfileCommand.INSTANCE);
                return unit;
            }
            case 9: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                // Variant 9 reads the fragment's lazily held args and wraps them as a one-element
                // list in Parameters.
                Object[] arguments = {(ProfileInfoFragmentArgs) profileInfoFragment.argsLazy.getValue()};
                return new Parameters(ArrayUtil.toList(arguments));
            }
            default: {
                int defaultValue = ProfileInfoFragment.DEFAULT_VALUE;
                profileInfoFragment.getViewModel().dispatch(bitmapLruCache);
                return unit;
            }
        }
    }
}
