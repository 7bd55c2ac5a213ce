package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.zenvenix.R;

/**
 * View binding of layout layout_jivo_chat_button (written by hand: the build generates no bindings),
 * the chat button that the home and profile screens include as jivo_chat_button.
 */
public final class JivoChatButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialCardView cvGreeting;
    @NonNull
    public final View indicator;
    @NonNull
    public final ImageView ivEthno;

    private JivoChatButtonBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvGreeting,
            @NonNull View indicator, @NonNull ImageView ivEthno) {
        this.rootView = rootView;
        this.cvGreeting = cvGreeting;
        this.indicator = indicator;
        this.ivEthno = ivEthno;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JivoChatButtonBinding bind(@NonNull View rootView) {
        int id = R.id.cv_greeting;
        MaterialCardView cvGreeting = rootView.findViewById(id);
        if (cvGreeting != null) {
            id = R.id.indicator;
            View indicator = rootView.findViewById(id);
            if (indicator != null) {
                id = R.id.iv_ethno;
                ImageView ivEthno = rootView.findViewById(id);
                if (ivEthno != null) {
                    return new JivoChatButtonBinding((FrameLayout) rootView, cvGreeting, indicator, ivEthno);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
