/*
 * Runnable that, when run, calls one of a BannerHolder's callbacks, chosen by kind.
 */
package app.banner;

public final class PostAction implements Runnable {
    public final int kind;
    public final BannerHolder holder;

    public PostAction(BannerHolder bannerHolder, int i) {
        this.kind = i;
        this.holder = bannerHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerHolder bannerHolder = this.holder;
                bannerHolder.onLeftClick.invoke(bannerHolder.currentIndex);
                return;
            // Any kind other than 0, such as the 1 posted after a failed image load, calls the
            // no-argument callback.
            default:
                this.holder.onRightClick.invoke();
                return;
        }
    }
}
