/*
 * Looks up five child views of the given root once, in the constructor, and keeps them in final
 * fields for reuse: title and description text, a rating bar, a comment input layout and a button.
 */
package app.chat.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.R;
import com.fensanix.sdk.ui.views.JivoRatingBar;

public final class RatingViewHolder {

    public final TextView titleView;

    public final TextView descriptionView;

    public final JivoRatingBar ratingBar;

    public final TextInputLayout commentLayout;

    public final MaterialButton sendButton;

    public RatingViewHolder(ViewGroup root) {
        titleView = root.findViewById(R.id.title);
        descriptionView = root.findViewById(R.id.description);
        ratingBar = root.findViewById(R.id.rating);
        commentLayout = root.findViewById(R.id.commentLayout);
        // findViewById returns null when root holds no view with that id, and these lookups are
        // not checked, so any field here may be null.
        sendButton = root.findViewById(R.id.sendUserInfo);
    }
}
