package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarovex.gorzdrav.R;
import com.quarovex.ui.widget.ShopperView;

/**
 * View binding of layout fragment_item_details (written by hand; the build generates no bindings):
 * the item details screen's bar, list and buttons.
 */
public final class FragmentItemDetailsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final CheckBox favorite;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ShopperView shopper;

    @NonNull
    public final Button buyNow;

    private FragmentItemDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.requireViewById(R.id.back_button);
        this.favorite = rootView.requireViewById(R.id.favorite);
        this.btnShare = rootView.requireViewById(R.id.btn_share);
        this.recycler = rootView.requireViewById(R.id.recycler);
        this.buttonsLayout = rootView.requireViewById(R.id.buttons_layout);
        this.shopper = rootView.requireViewById(R.id.shopper);
        this.buyNow = rootView.requireViewById(R.id.buy_now);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemDetailsBinding bind(@NonNull View rootView) {
        return new FragmentItemDetailsBinding((LinearLayout) rootView);
    }
}
