/*
 * One Callback type stands for sixteen profile-screen actions: the int given at construction picks
 * a branch each time invoke runs, and the fragment given with it supplies the view model, router
 * and dependencies. Most branches send a fixed event singleton to the fragment's view model and
 * return the object held in unit. Case 5 also dispatches ProfileTapEvent through EventDispatcher,
 * case 6 returns a new ContactDialog instead, and case 7 goes to the router rather than the view
 * model.
 */
package home.screen;

import java.util.Objects;

import functions.Callback;

import analytics.ProfileTapEvent;

import analytics.ecommerce.EventDispatcher;

import analytics.galvenor.GalvenorTracker;

import app.navigation.AppNavigator;

import app.profile.model.ProfileMenuItem;

import app.profile.state.MenuItemClicked;

import contact.ContactDialog;

import ru.zenvenix.ui.main.profile.main.ProfileFragment;

public final /* synthetic */ class ProfileEventLambda implements Callback {

    /**
     * Branch selector, fixed at construction and read afresh on every invoke.
     */
    public final /* synthetic */ int $r8$classId;
    
    /**
     * Fragment captured at construction; each branch looks up its view model or router on it at
     * call time rather than caching them.
     */
    public final /* synthetic */ ProfileFragment f$0;

    /**
     * Argument order is fragment first, then branch id.
     */
    public /* synthetic */ ProfileEventLambda(
  ProfileFragment profileFragment,
  int i
) {
        this.$r8$classId = i;
        this.f$0 = profileFragment;
    }

    public final Object invoke() {
        int i = this.$r8$classId;
        ClickableLambda lambdaExpression = ClickableLambda.INSTANCE;
        qj.b0_2 unit = qj.b0_2.a;
        ProfileFragment profileFragment = this.f$0;
        switch (i) {
            case 0: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                // Cases 0 and 12 send the same ClickableLambda singleton, so those two ids behave
                // identically.
                profileFragment.getViewModel().onEvent(lambdaExpression);
                return unit;
            }
            case 1: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(RatingWrapper.INSTANCE);
                return unit;
            }
            case 2: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(BundlesTitle.INSTANCE);
                return unit;
            }
            case 3: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(ProfileMenuEvent.INSTANCE);
                return unit;
            }
            case 4: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(ProfileLinkEvent.INSTANCE);
                return unit;
            }
            case 5: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(CatalogAdsEvent.INSTANCE);
                Object obj = EventDispatcher.ixreNiaLazy;
                // The tap event is dispatched only after the view model has already received
                // CatalogAdsEvent.
                EventDispatcher.dispatch(ProfileTapEvent.INSTANCE);
                return unit;
            }
            case 6: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                // Only this case returns something other than unit: a new ContactDialog.
                // requireNonNull throws if the context is null, and lazyDependency's value must be
                // a GalvenorTracker or the cast throws.
                return new ContactDialog(Objects.requireNonNull(profileFragment.requireContext()), (GalvenorTracker) ((qj.i_2) profileFragment.lazyDependency).getValue(), (kotlin.jvm.functions.Function1<ProfileMenuItem, kotlin.Unit>) item -> {
                    // The dialog calls this with the chosen ProfileMenuItem; it is wrapped in
                    // MenuItemClicked for the view model, and kotlin.Unit is returned as Function1
                    // requires.
                    profileFragment.getViewModel().onEvent(new MenuItemClicked(item));
                    return kotlin.Unit.INSTANCE;
                });
            }
            case 7: {
                // The router is cast to AppNavigator, which throws ClassCastException for any
                // other router type; the chat is opened without involving the view model.
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                ((AppNavigator) profileFragment.getRouter()).openJivoChat();
                return unit;
            }
            case 8: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(AddTimeItem.INSTANCE);
                return unit;
            }
            case 9: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(HeaderItem.INSTANCE);
                return unit;
            }
            case 10: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(DateItem.INSTANCE);
                return unit;
            }
            case 11: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(ProfileOptionEvent.INSTANCE);
                return unit;
            }
            case 12: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(lambdaExpression);
                return unit;
            }
            case 13: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(ProfileSectionEvent.INSTANCE);
                return unit;
            }
            case 14: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(BuyOneClickContinuation.INSTANCE);
                return unit;
            }
            // Every id outside 0 to 14, negative values included, lands here and sends
            // ProfileDefaultEvent.
            default: {
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                profileFragment.getViewModel().onEvent(ProfileDefaultEvent.INSTANCE);
                return unit;
            }
        }
    }
}
