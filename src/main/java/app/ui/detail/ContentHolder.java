/*
 * Binds simple detail rows chosen by an integer kind. The constructor looks up the views that
 * kind's layout needs and keeps a binding object, and bind later casts both the list item and that
 * binding to the types the same kind implies. The layout passed in and the items bound must
 * therefore match the kind given at construction, or a cast fails.
 */
package app.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.items.view.AttributeView;
import app.items.view.AttributeViewStorage;
import app.items.view.ListItem;
import app.state4.ColorValue2;
import app.state4.TextValue2;
import app.state4.UiUtils;


import views.ViewFinder;

import errors.ErrorUtils;

import ru.zenvenix.R;

import ui.binding.ButtonRowBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.TextPairBinding;

/**
 * Binding type per kind: ItemCardBinding for 0 and any kind above 5, EmptyStateBinding for 1,
 * ButtonRowBinding for 3, the bare view for 4 and TextPairBinding for 5. Kind 2 (BundleAdapter) and
 * kind 5's bind (TitleView) are in ContentHolder.2.java, kept out.
 */
public final class ContentHolder extends BaseHolder {

    /**
     * Fixed at construction; selects both which child views the constructor requires and how bind
     * reads the item.
     */
    public final int kind;
    public final Object binding;

    public ContentHolder(View view, int kind) {
        super(view);

        this.kind = kind;
        // Kinds 0, 2 and any value not listed fall to default and require the row_label and
        // row_value views.
        switch (kind) {
            case 1:
                // i tracks the ID being looked up, so the failure message names the first view
                // missing.
                int i = R.id.divider;
                View div = ViewFinder.findView(view, i);
                if (div != null) {
                    i = R.id.row_label;
                    TextView key = (TextView) ViewFinder.findView(view, i);
                    if (key != null) {
                        i = R.id.row_value;
                        TextView value = (TextView) ViewFinder.findView(view, i);
                        if (value != null) {
                            // The root must be a FrameLayout, or this cast fails.
                            FrameLayout self = (FrameLayout) view;
                            this.binding = new EmptyStateBinding(self, div, key, value, 27);
                            return;
                        }
                    }
                }

                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                throw null;
            case 3:
                int id3 = R.id.arrowIcon;
                ImageView icon = (ImageView) ViewFinder.findView(view, id3);
                if (icon != null) {
                    id3 = R.id.textContainer;
                    LinearLayout container = (LinearLayout) ViewFinder.findView(view, id3);
                    if (container != null) {
                        id3 = R.id.tvBundle;
                        TextView tv = (TextView) ViewFinder.findView(view, id3);
                        if (tv != null) {
                            LinearLayout self = (LinearLayout) view;
                            // The arrow icon, text container and tvBundle must exist, but only the
                            // root is handed to the binding; the 1 is passed as is.
                            this.binding = new ButtonRowBinding(self, 1);
                            return;
                        }
                    }
                }

                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id3)));
                throw null;
            case 4:
                // Kind 4 needs no child views: the root view itself is stored and control leaves
                // the switch.
                this.binding = view;


                break;
            case 5: {

                TextView self = (TextView) view;
                // The single TextView serves as both the root and the text view.
                TextPairBinding binding = new TextPairBinding(self, self, 0);
                this.binding = binding;
                return;
            }
            default: {
                int id4 = R.id.row_label;
                TextView key = (TextView) ViewFinder.findView(view, id4);
                if (key != null) {
                    id4 = R.id.row_value;
                    TextView value = (TextView) ViewFinder.findView(view, id4);
                    if (value != null) {
                        LinearLayout self = (LinearLayout) view;
                        this.binding = new ItemCardBinding(self, key, value, 22);
                        return;
                    }
                }

                ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id4)));
                throw null;
            }
        }



    }

    private final void ignoreState(ListItem listItem) {
    }


    @Override
    public void bind(ListItem listItem) {
        ItemCardBinding itemCardBinding;
        switch (this.kind) {
            case 0:
                // Name and value are copied straight into the two row text views.
                AttributeViewStorage attributeStorage = (AttributeViewStorage) listItem;
                itemCardBinding = (ItemCardBinding) this.binding;
                ((TextView) itemCardBinding.first).setText(attributeStorage.getName());
                ((TextView) itemCardBinding.second).setText(attributeStorage.getValue());


                break;
            case 1:
                final AttributeView attributeView = (AttributeView) listItem;
                EmptyStateBinding emptyStateBinding = (EmptyStateBinding) this.binding;
                ((TextView) emptyStateBinding.title).setText(attributeView.getName());
                TextView textView = (TextView) emptyStateBinding.subtitle;

                // The value text and its color are both resolved against the root's Context.
                TextValue2 textValue2 = attributeView.getValue();

                FrameLayout frameLayout = (FrameLayout) emptyStateBinding.root;
                Context context = frameLayout.getContext();
                textView.setText(textValue2.resolve(context));

                ColorValue2 colorValue2 = attributeView.getColor();
                Context colorContext = frameLayout.getContext();
                textView.setTextColor(colorValue2.resolve(colorContext));
                ((View) emptyStateBinding.icon).setVisibility(attributeView.isDividerVisible() ? View.VISIBLE : View.GONE);
                // Tapping the whole row runs AttributeView's onClick through ClickAction tag 1.
                UiUtils.setClickListenerWithDelay(frameLayout, 300, new ClickAction(listItem, 1));

                break;
            case 3:
                // Tag 2 makes the tap a no-op unless the item is a BundleProfitableView.
                UiUtils.setClickListenerWithDelay(((ButtonRowBinding) this.binding).root, 300, new ClickAction(listItem, 2));
                break;
            case 4:
                break;

            // Kind 2, kind 5 and kinds above 5 leave their views untouched here.
            default:
                // Kind 5's TitleView branch is in ContentHolder.2.java (TitleView is an Item, not a ListItem).
                break;
        }
    }

}
