/*
 * Wires one radio option view. It takes the frame's first child as the check icon and its second
 * as an error icon, and registers a checked-change listener built around this holder. The error
 * icon starts hidden and tinted with the theme's secondary error color.
 */
package feedback.ui;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.di5.DescriptorRenderer;
import feedback.shared.sdk.utils.exradiolayout.RadioFrameLayout;

import ru.ixrenia.pub.sdk.UxFbColor;

public final class RadioItemViewHolder {

    public final RadioFrameLayout radioFrame;

    public final int position;

    public final ActionCallback listener;

    public final AppCompatImageView checkIcon;

    public RadioItemViewHolder(RadioFrameLayout radioFrame, int position, ThemeProvider theme, ActionCallback listener) {
        this.radioFrame = radioFrame;
        this.position = position;
        this.listener = listener;
        // The casts require the children at indexes 0 and 1 to be AppCompatImageView; a child of
        // another view type fails here with ClassCastException.
        View childAt = radioFrame.getChildAt(0);
        checkIcon = (AppCompatImageView) childAt;
        View childAt2 = radioFrame.getChildAt(1);
        AppCompatImageView radioItemErrorIcon = (AppCompatImageView) childAt2;
        radioFrame.setOnCheckedChangeListener(new DescriptorRenderer(this, 14));
        radioItemErrorIcon.setVisibility(View.GONE);
        UxFbColor errorColorSecondary = theme.theme.getErrorColorSecondary();
        radioItemErrorIcon.setImageTintList(ColorStateList.valueOf(errorColorSecondary.getIntValue()));
    }
}
