/*
 * Shows home promotion banners as either long or short cards, chosen once by the constructor's
 * viewType rather than per item. onCreateViewHolder inflates item_home_long_banner for 0 and
 * item_home_short_banner otherwise. onBindViewHolder casts the holder and the current list item to
 * the matching pair, sets a delayed click that runs a LambdaDispatcher with the adapter and item,
 * and loads the item's imageUrl with Glide. Both methods switch on the same field, so the holder
 * type always matches the bind branch.
 */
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

public final class HomeBannerAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * This value is fixed at construction; the per-row viewType that RecyclerView passes to
     * onCreateViewHolder is ignored.
     */
    public final int viewType;
    public final Function1 callback;

    public HomeBannerAdapter(kotlin.jvm.functions.Function1 callback, final int viewType) {
        // A viewType of 1 gets ItemDiffCallback(3) and every other value gets ItemDiffCallback(2).
        // onCreateViewHolder and onBindViewHolder only treat 0 specially.
        super(viewType == 1 ? new ItemDiffCallback(3) : new ItemDiffCallback(2));

        this.viewType = viewType;
        // getClass() throws a NullPointerException for a null callback, so a null one is rejected
        // before it is stored.
        callback.getClass();
        this.callback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                View longView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_long_banner, parent, false);
                return new LongBannerViewHolder(this, Objects.requireNonNull(longView));
            default:
                View shortView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_short_banner, parent, false);
                return new ShortBannerViewHolder(this, Objects.requireNonNull(shortView));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder target, int index) {
        switch(viewType) {
            case 0:
                LongBannerViewHolder longHolder = (LongBannerViewHolder) target;
                Object longItem = getCurrentList().get(index);
                // The same null check applies to the list item; an item of another class then
                // fails the cast with a ClassCastException.
                longItem.getClass();
                ItemLongBannerView longBanner = (ItemLongBannerView) longItem;
                ImageFrameBinding imageHolder = longHolder.binding;
                ImageView imageView = imageHolder.image;
                HomeBannerAdapter longAdapter = longHolder.adapter;
                // The long banner listens for clicks on the image itself, with dispatcher code 5.
                // The short branch below listens on the root FrameLayout, with code 6.
                UiUtils.setClickListenerWithDelay(imageView, 300L,
                        (kotlin.jvm.functions.Function0) new LambdaDispatcher(5, longAdapter, longBanner));

                ImageView image = imageHolder.image;
                // The request uses the item's imageUrl, passes ic_default to both placeholder and error, and
                // ends on the same image view.
                RequestBuilder<Drawable> longRequest = Glide.with(image).load(longBanner.getImageUrl());
                int longDefaultId = R.drawable.ic_default;
                longRequest = longRequest.placeholder(longDefaultId);
                RequestBuilder<Drawable> longRequestWithError = longRequest.error(longDefaultId);
                longRequestWithError.into(image);
                break;
            default:
                ShortBannerViewHolder shortHolder = (ShortBannerViewHolder) target;
                Object shortItem = getCurrentList().get(index);
                shortItem.getClass();
                ItemShortBannerView shortBanner = (ItemShortBannerView) shortItem;
                ImageFrameBinding shortImageHolder = shortHolder.binding;
                FrameLayout wrapper = shortImageHolder.root;
                HomeBannerAdapter shortAdapter = shortHolder.adapter;
                UiUtils.setClickListenerWithDelay(wrapper, 300L,
                        (kotlin.jvm.functions.Function0) new LambdaDispatcher(6, shortAdapter, shortBanner));

                ImageView shortImage = shortImageHolder.image;
                // Glide.with on the image view ties the request to that view, so a recycled
                // holder's next load replaces the earlier one.
                RequestBuilder<Drawable> shortRequest = Glide.with(shortImage).load(shortBanner.getImageUrl());
                int shortDefaultId = R.drawable.ic_default;
                shortRequest = shortRequest.placeholder(shortDefaultId);
                RequestBuilder<Drawable> shortRequestWithError = shortRequest.error(shortDefaultId);
                shortRequestWithError.into(shortImage);
                break;
        }
    }
}
