/*
 * Runs one of three actions on a ProfileNotificationsFragment when invoked, chosen by index. Index
 * 0 calls onCancel on the AuthCallback from the fragment's tabsLazy. Index 1 sends
 * Qualifiers.INSTANCE to the view model from viewModelLazy, and any other index sends
 * NavTab.INSTANCE to it.
 */
package app.notifications;

import app.navigation.AuthCallback;
import kotlin.Unit;
import ru.zenvenix.ui.main.notifications.ProfileNotificationsFragment;

public final class NotificationsActionRunner implements ck.a_2 {
    public final int index;
    public final ProfileNotificationsFragment fragment;

    public NotificationsActionRunner(ProfileNotificationsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every index other than 0 and 1, including negative values, takes the default branch.
        // Each branch returns the same Unit singleton.
        switch (this.index) {
            case 0:
                ((AuthCallback) this.fragment.tabsLazy.getValue()).onCancel();
                return unit;

            case 1:
                ((ProfileNotificationsViewModel) this.fragment.viewModelLazy.getValue())
                        .handleAction(Qualifiers.INSTANCE);
                return unit;

            default:
                ((ProfileNotificationsViewModel) this.fragment.viewModelLazy.getValue())
                        .handleAction(NavTab.INSTANCE);
                return unit;
        }
    }
}
