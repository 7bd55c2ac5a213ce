package feedback.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a form's privacy block (PrivacyController): its content, which the page flow checks
 * only while shown, and the warning frame it shows when consent is missing.
 */
public final class PrivacyBinding implements ViewBinding {
    public final View root;
    public final View content;
    public final View warningFrame;

    public PrivacyBinding(View root, View content, View warningFrame) {
        this.root = root;
        this.content = content;
        this.warningFrame = warningFrame;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
