/*
 * Inflates the referral status card and binds its label, status and title text views. inflate
 * requires all three and produces a type 1 binding, while the public constructor lets other
 * callers choose the type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;
import ru.zenvenix.R;
import feedback.ui.ComponentAdapter;

public final class ReferralFriendStatusBinding implements ViewBinding {

    /**
     * Recorded from the constructor; inflate sets it to 1.
     */
    public final int type;
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final TextView statusText;
    public final TextView titleText;

    /**
     * type is stored, but getRoot returns rootLayout for every value.
     */
    public ReferralFriendStatusBinding(ConstraintLayout rootLayout, TextView labelText,
            TextView statusText, TextView titleText, int type) {
        this.type = type;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    /**
     * Inflates with attachToRoot false, so the caller attaches getRoot itself; the root is cast to
     * ConstraintLayout.
     */
    public static ReferralFriendStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.referral_bring_friend_status_card, viewGroup, false);
        // id is updated before each lookup, so if R.id.status is absent the message names status
        // and title is never looked up.
        int id = R.id.label;
        TextView labelText = (TextView) ViewFinder.find(inflate, id);
        if (labelText != null) {
            TextView statusText = (TextView) ViewFinder.find(inflate, id = R.id.status);
            if (statusText != null) {
                TextView titleText = (TextView) ViewFinder.find(inflate, id = R.id.title);
                if (titleText != null) {
                    return new ReferralFriendStatusBinding((ConstraintLayout) inflate, labelText, statusText, titleText, 1);
                }
            }
        }
        // The return null below runs only if throwNullPointer returns.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                return this.rootLayout;
        }
        return this.rootLayout;
    }
}
