// The rest of BonusItemHolder (kept out): its constructor and bind case for view type 6, whose
// item and binding are written nowhere (ReferralStatusItem, StatusTextInfo, ReferralStatusBinding …). Merge back into
// BonusItemHolder.java as they come in.
package app.dispatch3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.loyalty.BarcodeViewModel;
import app.loyalty.BindableFrameLayout;
import app.state4.ColorValue2;
import app.state4.UiUtils;
import app.utils.AppUtils;
import cartdialog.ActionRunner;
import com.bumptech.glide.Glide;
import recycler.ListDividerDecoration;
import java.util.ArrayList;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ui.binding.CardLabelBinding;
import ui.binding.CardTextBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.HeaderBinding;
import ui.binding.ItemCardBinding;
import ui.binding.ItemFootnoteBinding;
import ui.binding.ProductCardHorizontalBinding;
import ui.binding.ReferralFriendStatusBinding;
import ui.binding.ReferralStatusBinding;
import ui.binding.SingleTextBinding;

final class BonusItemHolder {
    public BonusItemHolder(@NonNull ReferralStatusBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
        this.viewType = 6;
    }

    // bind cases:

            case 6: {
                super.bind(listItem);
                ReferralStatusItem referralStatusItem = (ReferralStatusItem) listItem;
                StatusTextInfo statusTextInfoSecondary = referralStatusItem.secondary;
                ColorValue2 primaryTextTint = referralStatusItem.primaryTint;
                ColorValue2 secondaryTextTint = referralStatusItem.secondaryTint;
                ReferralStatusBinding statusBinding = (ReferralStatusBinding) binding;
                LinearLayoutCompat rootView = (LinearLayoutCompat) statusBinding.root;
                TextView textView = (AppCompatTextView) statusBinding.secondaryText;
                ImageView imageView = (AppCompatImageView) statusBinding.secondaryIcon;
                TextView textView1 = (AppCompatTextView) statusBinding.secondaryTitle;
                View view = (ConstraintLayout) statusBinding.secondaryContainer;
                TextView textView2 = (AppCompatTextView) statusBinding.primaryText;
                ImageView imageView1 = (AppCompatImageView) statusBinding.primaryIcon;
                Context context = rootView.getContext();
                // The primary color goes to titles and icons, the secondary color to body texts,
                // in both the primary and secondary blocks.
                int primaryColor = primaryTextTint.resolve(context);
                Context context2 = ((LinearLayoutCompat) statusBinding.root).getContext();
                int secondaryColor = secondaryTextTint.resolve(context2);
                View containerView = (ConstraintLayout) statusBinding.container;
                Drawable background = referralStatusItem.background;
                // The same background drawable instance is set on both containers.
                containerView.setBackground(background);
                TextView primaryTitleView = (AppCompatTextView) statusBinding.primaryTitle;
                StatusTextInfo primaryStatusInfo = referralStatusItem.primary;
                primaryTitleView.setText(primaryStatusInfo.title);
                primaryTitleView.setTextColor(primaryColor);
                Number primaryIconRes = primaryStatusInfo.iconRes;
                // The icon is set only when iconRes is not null; otherwise the view's image and
                // tint are cleared.
                if (primaryIconRes != null) {
                    imageView1.setImageResource(primaryIconRes.intValue());
                    imageView1.setImageTintList(ColorStateList.valueOf(primaryColor));
                } else {
                    imageView1.setImageDrawable(null);
                    imageView1.setImageTintList(null);
                }
                textView2.setText(primaryStatusInfo.text);
                textView2.setTextColor(secondaryColor);
                // 4 is INVISIBLE, so an absent secondary block still keeps its space in the
                // layout; 0 shows it.
                int visibility = (statusTextInfoSecondary == null) ? 4 : 0;
                view.setVisibility(visibility);
                if (statusTextInfoSecondary != null) {
                    StatusTextInfo secondaryStatusInfo = statusTextInfoSecondary;
                    View containerView2 = view;
                    containerView2.setBackground(background);
                    textView1.setText(secondaryStatusInfo.title);
                    textView1.setTextColor(primaryColor);
                    Number secondaryIconRes = secondaryStatusInfo.iconRes;
                    if (secondaryIconRes != null) {
                        imageView.setImageResource(secondaryIconRes.intValue());
                        imageView.setImageTintList(ColorStateList.valueOf(primaryColor));
                    } else {
                        imageView.setImageDrawable(null);
                        imageView.setImageTintList(null);
                    }
                    textView.setText(secondaryStatusInfo.text);
                    textView.setTextColor(secondaryColor);
                    break;
                }
                break;
            }


}
