/*
 * Wraps three unrelated layouts in one ViewBinding type; each has its own constructor and is
 * marked by type 0, 1 or 2. The same fourteen fields are reused across layouts, so a field's name
 * says little about what it holds. Fields typed Object can carry either views or nested bindings
 * such as ItemCardBinding, CardItemBinding or AdvertisementBinding. getRoot uses type to choose
 * between rootLayout and frameView.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView;

public final class MultiStateBinding implements ViewBinding {

    // Which layout this binding was built from; selects the root view.
    public final int type;
    /**
     * The FrameLayout root for type 1; for types 0 and 2 it holds an image view or a text view.
     */
    public final View frameView;
    public final View appBarView;
    public final Object toolbarView;
    public final Object contentHolder;
    /**
     * The root for types 0 and 2; for type 1 it is an inner ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final Object listView;
    public final View toolbarContainer;
    public final Object seekBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final Object thirdLabel;
    public final ViewGroup scrollContainer;
    public final Object fourthLabel;
    public final View footerView;

    /**
     * Type 2, a text-only layout: arguments fill fields by position. For example, title goes into
     * thirdLabel and topEndText into firstLabel, while the SeekBar is kept in seekBar.
     */
    public MultiStateBinding(ConstraintLayout rootView, TextView firstLabel,
            TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
            TextView lLayoutNonTargetedLabels, LinearLayout rLayoutLabels,
            SeekBar seekBar, TextView title, TextView topStartText,
            TextView topEndText, TextView tvOptions, TextView tvRequest, TextView tvStatus) {
        this.type = 2;
        this.rootLayout = rootView;
        this.frameView = firstLabel;
        this.appBarView = secondLabel;
        this.toolbarView = thirdLabel;
        this.contentHolder = fourthLabel;
        this.listView = lLayoutNonTargetedLabels;
        this.scrollContainer = rLayoutLabels;
        this.seekBar = seekBar;
        this.thirdLabel = title;
        this.toolbarContainer = topStartText;
        this.firstLabel = topEndText;
        this.secondLabel = tvOptions;
        this.fourthLabel = tvRequest;
        this.footerView = tvStatus;
    }

    /**
     * Type 0: the four ItemCardBinding children occupy toolbarView, contentHolder, listView and
     * seekBar, and the WebView ends up in footerView.
     */
    public MultiStateBinding(ConstraintLayout rootView, AppCompatImageView imageView,
            ButtonView buttonView, ItemCardBinding firstItem, ItemCardBinding secondItem,
            ItemCardBinding thirdItem, ItemCardBinding fourthItem, AppCompatEditText editText,
            LinearLayout contentLayout, ToolbarView toolbar, AppCompatTextView firstText,
            AppCompatTextView secondText, AppCompatTextView thirdText, WebView webView) {
        this.type = 0;
        this.rootLayout = rootView;
        this.frameView = imageView;
        this.appBarView = buttonView;
        this.toolbarView = firstItem;
        this.contentHolder = secondItem;
        this.listView = thirdItem;
        this.seekBar = fourthItem;
        this.thirdLabel = editText;
        this.scrollContainer = contentLayout;
        this.toolbarContainer = toolbar;
        this.firstLabel = firstText;
        this.secondLabel = secondText;
        this.fourthLabel = thirdText;
        this.footerView = webView;
    }

    /**
     * Type 1: the only constructor whose parameter names match the fields; frameView is the root
     * here, and the CoordinatorLayout sits in footerView.
     */
    public MultiStateBinding(FrameLayout frameView, AppBarLayout appBarView,
            CollapsingToolbarLayout toolbarView, ProductCardHorizontalBinding contentHolder,
            ConstraintLayout rootLayout, RecyclerView listView, ToolbarView toolbarContainer,
            CardItemBinding seekBar, AppCompatTextView firstLabel,
            AppCompatTextView secondLabel, AdvertisementBinding thirdLabel,
            NestedScrollView scrollContainer, AdvertisementBinding fourthLabel, CoordinatorLayout footerView) {
        this.type = 1;
        this.frameView = frameView;
        this.appBarView = appBarView;
        this.toolbarView = toolbarView;
        this.contentHolder = contentHolder;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.toolbarContainer = toolbarContainer;
        this.seekBar = seekBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.scrollContainer = scrollContainer;
        this.fourthLabel = fourthLabel;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        // Type 1 returns frameView cast to FrameLayout; types 0 and 2, and any other value, return
        // rootLayout.
        switch (this.type) {
            case 0:
                return this.rootLayout;
            case 1:
                return (FrameLayout) this.frameView;
        }
        return this.rootLayout;
    }
}
