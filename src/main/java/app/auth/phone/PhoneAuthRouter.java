/*
 * Routes phone-auth outcomes through a NavController. Cancelling pops the back stack, and
 * navigateToCodeConfirm opens the code-confirm screen with the phone number as an argument. The
 * error and success callbacks do nothing here.
 */
package app.auth.phone;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavController;
import app.state4.UiUtils;

import auth.codeconfirm.CodeConfirmFragmentArgs;

import java.util.HashMap;

import ru.zenvenix.R;

public final class PhoneAuthRouter implements PhoneAuthContract {

    public final NavController navController;

    public PhoneAuthRouter(NavController navController) {
        super();
        this.navController = navController;
    }

    @Override
    public final void onCancel() {
        this.navController.popBackStack();
    }

    @Override
    public final void onError() {
    }

    /**
     * The phone is put under "phone" right before the containsKey check, so the check always
     * passes and the Bundle always carries the given phone string.
     */
    public final void navigateToCodeConfirm(@NonNull String phone) {
        HashMap arguments = new HashMap();
        arguments.put("phone", phone);
        final CodeConfirmFragmentArgs codeConfirmArgs = new CodeConfirmFragmentArgs(arguments);
        final Bundle args = new Bundle();

        if (codeConfirmArgs.arguments.containsKey("phone")) {
            String phoneValue = (String) codeConfirmArgs.arguments.get("phone");
            args.putString("phone", phoneValue);
        }

        // The destination comes from the auth-to-code-confirm action id rather than from a screen
        // id.
        UiUtils.navigateTo(this.navController, R.id.action_nav_auth_to_nav_code_confirm, args, null);
    }

    @Override
    public final void onSuccess(@NonNull String phone, @NonNull String authKey, boolean isNewUser) {
    }
}
