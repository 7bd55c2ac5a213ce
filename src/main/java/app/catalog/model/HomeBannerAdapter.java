package app.catalog.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.dispatch3.LambdaDispatcher;

import app.state4.UiUtils;

import kotlin.jvm.functions.Function1;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ru.zenvenix.R;

import ui.binding.ImageFrameBinding;

/**
 * Shows only long or only short banners, fixed per instance by the constructor's viewType.
 */
public final class HomeBannerAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public final int viewType;
    public final Function1 callback;

    public HomeBannerAdapter(kotlin.jvm.functions.Function1 callback, final int viewType) {
        // A viewType of 1 gets ItemDiffCallback(3) and every other value gets ItemDiffCallback(2).
        // g and e only treat 0 specially.
        super(viewType == 1 ? new ItemDiffCallback(3) : new ItemDiffCallback(2));

        this.viewType = viewType;
        // getClass() throws NullPointerException on a null callback before anything is stored.
        callback.getClass();
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored; the holder kind comes from the field.
        switch (this.viewType) {
            case 0:
                View call = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_long_banner, parent, false);
                return new LongBannerViewHolder(this, Objects.requireNonNull(call));
            default:
                View call2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_short_banner, parent, false);
                return new ShortBannerViewHolder(this, Objects.requireNonNull(call2));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder target, int index) {
        switch(viewType) {
            case 0:
                LongBannerViewHolder holder1 = (LongBannerViewHolder) target;
                // For viewType 0 each item must be an ItemLongBannerView, or the cast throws.
                // getClass() throws on a null item.
                Object one_item = getCurrentList().get(index);
                one_item.getClass();
                ItemLongBannerView one_longBanner = (ItemLongBannerView) one_item;
                ImageFrameBinding imageHolder = holder1.binding;
                ImageView imageView = imageHolder.image;
                HomeBannerAdapter homeBannerAdapter1 = holder1.adapter;
                // Long banners take clicks on the image, while short banners take them on the
                // whole frame. Both use setClickListenerWithDelay with 300L.
                UiUtils.setClickListenerWithDelay(imageView, 300L,
                        (kotlin.jvm.functions.Function0) new LambdaDispatcher(5, homeBannerAdapter1, one_longBanner));

                ImageView image = imageHolder.image;
                // The request uses the item's imageUrl, passes ic_default to both k and f, and
                // ends on the same image view.
                RequestBuilder<Drawable> request1 = Glide.with(image).load(one_longBanner.getImageUrl());
                int id2 = R.drawable.ic_default;
                request1 = request1.placeholder(id2);
                RequestBuilder<Drawable> request2 = request1.error(id2);
                ImageView imageView1 = imageHolder.image;
                request2.into(imageView1);
                break;
            default:
                ShortBannerViewHolder holder2 = (ShortBannerViewHolder) target;
                // Any viewType other than 0 needs an ItemShortBannerView here. The same null check
                // applies.
                Object two_item = getCurrentList().get(index);
                two_item.getClass();
                ItemShortBannerView two_shortBanner = (ItemShortBannerView) two_item;
                ImageFrameBinding imageHolder2 = holder2.binding;
                FrameLayout wrapper = imageHolder2.root;
                HomeBannerAdapter homeBannerAdapter2 = holder2.adapter;
                UiUtils.setClickListenerWithDelay(wrapper, 300L,
                        (kotlin.jvm.functions.Function0) new LambdaDispatcher(6, homeBannerAdapter2, two_shortBanner));

                ImageView image2 = imageHolder2.image;
                RequestBuilder<Drawable> request3 = Glide.with(image2).load(two_shortBanner.getImageUrl());
                int id3 = R.drawable.ic_default;
                request3 = request3.placeholder(id3);
                RequestBuilder<Drawable> request4 = request3.error(id3);
                ImageView imageView2 = imageHolder2.image;
                request4.into(imageView2);
                break;
        }
    }
}
