package feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.contract.ActivityContract;
import app.request.PickRequest;

public final class PickImagesContract extends ActivityContract {

    public int maxImages;

    /**
     * maxImages defaults to 0. Zero or a negative value leaves the base intent's limit as it is. A
     * null context or request throws NullPointerException.
     */
    @Override
    public final Intent createIntent(Context context, Object input) {
        PickRequest request = (PickRequest) input;
        context.getClass();
        request.getClass();
        Intent intent = super.buildIntent(context, request);
        BaseBundle extras = intent.getExtras();
        // Only overrides the limit when the base intent already carries one
        if (extras != null &&
                maxImages > 0 &&
                extras.containsKey("android.provider.extra.PICK_IMAGES_MAX")) {
            intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", maxImages);
        }
        return intent;
    }

}
