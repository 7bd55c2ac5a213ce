/*
 * Multiple visual-media picker contract whose maximum selection count can be overridden through
 * maxImages before the intent is created.
 */
package feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PickImagesContract extends ActivityResultContracts.PickMultipleVisualMedia {

    /**
     * Zero or a negative value keeps the limit chosen by the base contract.
     */
    public int maxImages;

    @Override
    public final Intent createIntent(Context context, PickVisualMediaRequest request) {
        context.getClass();
        request.getClass();
        Intent intent = super.createIntent(context, request);
        BaseBundle extras = intent.getExtras();
        // Only overrides the limit when the base intent already carries one
        if (extras != null &&
                maxImages > 0 &&
                extras.containsKey("android.provider.extra.PICK_IMAGES_MAX")) {
            // Replaces the base limit, so maxImages = 3 caps the picker at three items.
            intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", maxImages);
        }
        return intent;
    }

}
