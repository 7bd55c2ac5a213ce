/*
 * Forwards edited text from a profile form field to the view model as it changes. After each edit,
 * variant 0 sends the full field text as a NameChanged action and any other variant sends it as an
 * EmailChanged action. The before and during callbacks do nothing for any variant. The variant is
 * fixed in the constructor, so one watcher instance is attached per field.
 */
package app.profile2;

import android.text.Editable;
import android.text.TextWatcher;

import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment;

public final class ProfileTextWatcher implements TextWatcher {
    public final int variant;
    public final ProfileInfoFragment fragment;

    public ProfileTextWatcher(ProfileInfoFragment profileInfoFragment, int variant) {
        this.variant = variant;
        this.fragment = profileInfoFragment;
    }

    private void noOpFirst(int start, int before, int count, CharSequence charSequence) {
    }

    private void noOpSecond(int start, int before, int count, CharSequence charSequence) {
    }

    private void noOpThird(int start, int before, int count, CharSequence charSequence) {
    }

    private void noOpFourth(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ProfileInfoFragment profileInfoFragment;
        switch (this.variant) {
            case 0:
                // A null Editable sends nothing. Otherwise the whole current text is sent, not
                // just the part that changed.
                if (editable != null) {
                    String name = editable.toString();
                    if (name != null) {
                        profileInfoFragment = this.fragment;
                        profileInfoFragment.getViewModel().onAction(new NameChanged(name));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (editable != null) {
                    String email = editable.toString();
                    if (email != null) {
                        profileInfoFragment = this.fragment;
                        profileInfoFragment.getViewModel().onAction(new EmailChanged(email));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Every variant returns at once; only afterTextChanged reacts to edits.
        switch (this.variant) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.variant) {
            case 0:
            case 1:
            default:
                return;
        }
    }
}
