/*
 * Glide request listener for one banner image: on either outcome it clears the holder's
 * imageLoading flag and posts a PostAction to the image view's queue, kind 0 after success and
 * kind 1 after failure.
 */
package app.banner;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final BannerHolder holder;

    public ImageLoadListener(BannerHolder bannerHolder) {
        this.holder = bannerHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> imageTarget, boolean isFirstResource) {
        this.holder.imageLoading = false;
        this.holder.imageView.post(new PostAction(this.holder, 1));
        // Returning false lets Glide go on with its default handling of the target, such as
        // setting the loaded or error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> imageTarget, DataSource dataOrigin, boolean isFirstResource) {
        this.holder.imageLoading = false;
        this.holder.imageView.post(new PostAction(this.holder, 0));
        return false;
    }
}
