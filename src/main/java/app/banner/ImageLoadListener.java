package app.banner;

import loader.LoadException;

import request.LoadListener;

import source.DataOrigin;

import target.ImageTarget;

public final class ImageLoadListener implements LoadListener {
    public final BannerHolder holder;

    public ImageLoadListener(BannerHolder bannerHolder) {
        this.holder = bannerHolder;
    }

    @Override
    public final boolean onLoadFailed(LoadException loadException, Object obj, ImageTarget imageTarget, boolean z) {
        // Both callbacks clear the loading flag first and then post work to the view's queue. A
        // failed load runs kind 1 and a loaded resource runs kind 0.
        this.holder.imageLoading = false;
        this.holder.imageView.post(new PostAction(this.holder, 1));
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, ImageTarget imageTarget, DataOrigin dataOrigin, boolean z) {
        this.holder.imageLoading = false;
        this.holder.imageView.post(new PostAction(this.holder, 0));
        return false;
    }
}
