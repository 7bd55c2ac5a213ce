/*
 * Serves as one binding class for many layouts: root, icon, title, divider and description are
 * generic slots, and kind records which layout filled them. Five static factories look up required
 * children by id and stop with a "Missing required view" error on the first absent one. Each then
 * calls a constructor that Java overload resolution picks from the argument types. Field names say
 * nothing about the views inside, so each factory's mapping and kind must agree with getRoot(),
 * which casts root (or title, for kinds 19 and 23) to the type that kind expects.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import feedback.ui.ComponentAdapter;
import views.ViewFinder;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.info_text_icon.InfoTextIconView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;
import ru.zenvenix.ui.utils.design_components.stock_info.StockInfoView;

public final class MultiLayoutBinding implements androidx.viewbinding.ViewBinding {
    // Layout variant this binding belongs to; getRoot() casts the root view by it
    public final int kind;
    public final View root;
    public final View icon;
    public final View title;
    /**
     * divider and description are typed Object so a factory can place any value here. bindCard
     * stores the card itself in description, and inflate puts text views in both.
     */
    public final Object divider;
    public final Object description;

    /**
     * Kind 23 is the variant where getRoot() returns the first argument, title, instead of root.
     */
    public MultiLayoutBinding(View title, View root, View icon, View divider, View description) {
        this.kind = 23;
        this.title = title;
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.description = description;
    }

    /**
     * The six-argument constructors take kind from the caller. The caller must pass a number whose
     * getRoot() case matches the root's real type, or getRoot() throws ClassCastException.
     */
    public MultiLayoutBinding(ViewGroup root, View icon,
                               View title, Object divider, Object description, int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.description = description;
    }

    public static MultiLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates bottom_sheet_advertisement using parent for layout params without attaching it,
        // so the caller must add the view to a parent itself.
        var root = inflater.inflate(R.layout.bottom_sheet_advertisement, parent, false);
        // idIndex follows each lookup, so the error names the first of the seven ids that is
        // missing.
        int idIndex = R.id.copy;
        AppCompatImageView copy = (AppCompatImageView) ViewFinder.findChildViewById(root, idIndex);
        if (copy != null) {
            idIndex = R.id.divider;
            View divider = ViewFinder.findChildViewById(root, idIndex);
            if (divider != null) {
                idIndex = R.id.header;
                AppCompatTextView header = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                if (header != null) {
                    idIndex = R.id.tv_erid;
                    AppCompatTextView erid = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                    if (erid != null) {
                        idIndex = R.id.tv_erid_label;
                        AppCompatTextView eridLabel = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                        if (eridLabel != null) {
                            idIndex = R.id.tv_name;
                            AppCompatTextView name = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                            if (name != null) {
                                idIndex = R.id.tv_name_label;
                                AppCompatTextView nameLabel = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                                if (nameLabel != null) {
                                    // The Object casts steer this call to the (ViewGroup, View,
                                    // View, Object, Object, int) constructor. So icon gets copy,
                                    // title gets the divider view, divider gets tv_erid and
                                    // description gets tv_name. Kind 0 makes getRoot() take the
                                    // default ConstraintLayout cast.
                                    return new MultiLayoutBinding((ConstraintLayout) root, copy, divider,
                                            (Object) erid, (Object) name, 0);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any of the seven lookups gives null. The null return below runs only if
        // this call returns instead of throwing.
        ComponentAdapter.throwNullPointer("Missing required view with ID: "
                .concat(root.getResources().getResourceName(idIndex)));
        return null;
    }


    /**
     * Requires a LinearLayout root, which is cast only when the result is built, and requires
     * iv_description, tv_description, tv_title and view_horizontal_line to be present.
     */
    public static MultiLayoutBinding bind(View root) {
        int idImage = R.id.iv_description;
        ImageView ivDescription = (ImageView) ViewFinder.findChildViewById(root, idImage);
        if (ivDescription != null) {
            idImage = R.id.tv_description;
            TextView tvDescription = (TextView) ViewFinder.findChildViewById(root, idImage);
            if (tvDescription != null) {
                idImage = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChildViewById(root, idImage);
                if (tvTitle != null) {
                    idImage = R.id.view_horizontal_line;
                    View viewHorizontalLine = ViewFinder.findChildViewById(root, idImage);
                    if (viewHorizontalLine != null) {
                        // A TextView as the third argument resolves to the (ViewGroup, View,
                        // TextView, View, View, int) constructor. So icon gets the image, divider
                        // the description text, description the title text and title the
                        // horizontal line. Kind 11 matches the LinearLayout cast in getRoot().
                        return new MultiLayoutBinding((LinearLayout) root, ivDescription, tvDescription,
                                tvTitle, viewHorizontalLine, 11);
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(idImage)));
        return null;
    }

    public static MultiLayoutBinding bindConstraint(View root) {
        // The root is cast before any lookup, so a non-ConstraintLayout root fails with
        // ClassCastException instead of a missing-view error.
        ConstraintLayout layout = (ConstraintLayout) root;
        int idIndex = R.id.ic_back;
        AppCompatImageView icBack = (AppCompatImageView) ViewFinder.findChildViewById(root, idIndex);
        if (icBack != null) {
            idIndex = R.id.ic_favorite;
            AppCompatImageView icFavorite = (AppCompatImageView) ViewFinder.findChildViewById(root, idIndex);
            if (icFavorite != null) {
                idIndex = R.id.ic_share;
                AppCompatImageView icShare = (AppCompatImageView) ViewFinder.findChildViewById(root, idIndex);
                if (icShare != null) {
                    idIndex = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                    if (tvTitle != null) {
                        // Three image views followed by an AppCompatTextView resolve to the
                        // (ViewGroup, View, View, View, AppCompatTextView, int) constructor. Icon
                        // gets the back icon, title the favorite icon, description the share icon
                        // and divider the title text. Kind 20 casts root to ConstraintLayout.
                        return new MultiLayoutBinding(layout, icBack,
                                icFavorite, icShare, tvTitle, 20);
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(idIndex)));
        return null;
    }

    public static MultiLayoutBinding bindCard(View root) {
        // As in bindConstraint, the CardView cast runs first, so a wrong root type throws before
        // any id is checked.
        CardView card = (CardView) root;
        int idIndex = R.id.ic_close;
        AppCompatImageView icClose = (AppCompatImageView) ViewFinder.findChildViewById(root, idIndex);
        if (icClose != null) {
            idIndex = R.id.lay_filter;
            LinearLayout layFilter = (LinearLayout) ViewFinder.findChildViewById(root, idIndex);
            if (layFilter != null) {
                idIndex = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                if (tvTitle != null) {
                    // FilterAdapter mode 0 reads icon as the close icon, title as the label,
                    // divider as the label container and description as the card; the Object
                    // casts select the (ViewGroup, View, View, Object, Object, int) constructor.
                    return new MultiLayoutBinding(card, icClose, tvTitle,
                            (Object) layFilter, (Object) card, 12);
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(idIndex)));
        return null;
    }

    /**
     * Requires image, price, stocks and title under a LinearLayoutCompat root. Kind 16 is the
     * getRoot() case that casts to LinearLayoutCompat, matching the cast made here.
     */
    public static MultiLayoutBinding bindProduct(View root) {
        int idIndex = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewFinder.findChildViewById(root, idIndex);
        if (image != null) {
            idIndex = R.id.price;
            PriceView price = (PriceView) ViewFinder.findChildViewById(root, idIndex);
            if (price != null) {
                idIndex = R.id.stocks;
                StockInfoView stocks = (StockInfoView) ViewFinder.findChildViewById(root, idIndex);
                if (stocks != null) {
                    idIndex = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(root, idIndex);
                    if (title != null) {
                        return new MultiLayoutBinding((LinearLayoutCompat) root, image, price, stocks, title, 16);
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(idIndex)));
        return null;
    }


    @Override
    public final View getRoot() {
        // Cases 19 and 23 return title, the first constructor argument of those variants, instead
        // of root. Every other case casts root to the type its factory or caller supplied. Kind 0
        // and any number outside 1 to 26 take the ConstraintLayout default.
        switch (kind) {
            case 26:
                return (LinearLayout) root;
            case 25:
                return (LargeRowSingleStyleView) root;
            case 24:
                return (InfoTextIconView) root;
            case 23:
                return title;
            case 22:
                return (ConstraintLayout) root;
            case 21:
                return (MaterialCardView) root;
            case 20:
                return (ConstraintLayout) root;
            case 19:
                return (FrameLayout) title;
            case 18:
                return (ConstraintLayout) root;
            case 17:
                return (ConstraintLayout) root;
            case 16:
                return (LinearLayoutCompat) root;
            case 15:
                return (ConstraintLayout) root;
            case 14:
                return (ConstraintLayout) root;
            case 13:
                return (ConstraintLayout) root;
            case 12:
                return (CardView) root;
            case 11:
                return (LinearLayout) root;
            case 10:
                return (LinearLayout) root;
            case 9:
                return (ConstraintLayout) root;
            case 8:
                return (LinearLayoutCompat) root;
            case 7:
                return (LinearLayoutCompat) root;
            case 6:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 4:
                return (LinearLayoutCompat) root;
            case 3:
                return (LinearLayout) root;
            case 2:
                return (LinearLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Chosen when the third argument is a TextView. That TextView goes to divider, and the fourth
     * and fifth arguments go to description and title.
     */
    public MultiLayoutBinding(ViewGroup root,
                              View icon,
                              TextView divider,
                              View description,
                              View title,
                              int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.description = description;
        this.title = title;
    }

    /**
     * Chosen when the second and fourth arguments are ViewGroups. They fill title and description,
     * the image view fills icon and the text view fills divider.
     */
    public MultiLayoutBinding(ViewGroup root,
                              ViewGroup title,
                              AppCompatImageView icon,
                              ViewGroup description,
                              AppCompatTextView divider,
                              int kind) {
        this.kind = kind;
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.divider = divider;
    }

    /**
     * Chosen when the four view arguments are AppCompat text, text, image and text views in
     * exactly this order.
     */
    public MultiLayoutBinding(ViewGroup root,
                              AppCompatTextView title,
                              AppCompatTextView divider,
                              AppCompatImageView icon,
                              AppCompatTextView description,
                              int kind) {
        this.kind = kind;
        this.root = root;
        this.title = title;
        this.divider = divider;
        this.icon = icon;
        this.description = description;
    }

    public MultiLayoutBinding(ViewGroup root,
                              View icon,
                              View title,
                              View description,
                              AppCompatTextView divider,
                              int kind) {
        this.kind = kind;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.divider = divider;
    }

    /**
     * Kind 13 puts a checkbox in icon and an inner ConstraintLayout in description.
     */
    public MultiLayoutBinding(ConstraintLayout root,
                              CheckBox icon,
                              ConstraintLayout description,
                              View title,
                              AppCompatTextView divider) {
        this.kind = 13;
        this.root = root;
        this.icon = icon;
        this.description = description;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Kind 3 puts a ButtonView in title and an edit field in description under a LinearLayout
     * root.
     */
    public MultiLayoutBinding(LinearLayout root,
                              ButtonView title,
                              AppCompatEditText description,
                              AppCompatImageView icon,
                              AppCompatTextView divider) {
        this.kind = 3;
        this.root = root;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.divider = divider;
    }

    /**
     * Kind 19 stores a ConstraintLayout in root, but getRoot() returns the FrameLayout held in
     * title.
     */
    public MultiLayoutBinding(FrameLayout title,
                              AppCompatImageView icon,
                              AppCompatImageView image,
                              ConstraintLayout root,
                              ConstraintLayout description,
                              AppCompatTextView divider,
                              AppCompatTextView text) {
        this.kind = 19;
        this.title = title;
        this.icon = icon;
        this.root = root;
        this.description = description;
        this.divider = divider;
    }
}
