/*
 * One ViewBinding class shared by many layouts. Each instance keeps a root view, three loosely
 * typed slots (icon, title, subtitle) and a layoutType code that says what class the root is. The
 * static bind and inflate methods look up required children by ID through ViewFinder in a fixed
 * order. The resource name of the first missing child goes into the message passed to
 * ComponentAdapter.throwNullPointer. getRoot casts the root according to the code, so a code that
 * does not match the root fails with ClassCastException. Which view lands in which slot depends on
 * the constructor used.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

import feedback.ui.ComponentAdapter;

public final class EmptyStateBinding implements ViewBinding {
    // Selects which layout this binding wraps and so the type of its root view.
    public final int layoutType;
    public final Object icon;
    public final View root;
    public final Object subtitle;
    public final Object title;
    /**
     * Checks change_text, title_container, tv_subtitle and tv_title in that order. i always holds
     * the ID being checked, so the error message names the first one not found. title_container is
     * required but not kept.
     */
    public static EmptyStateBinding bindChangeText(View view) {
        int i = R.id.change_text;
        AppCompatTextView changeText = (AppCompatTextView) ViewFinder.find(view, i);
        if (changeText != null) {
            i = R.id.title_container;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.find(view, i);
            if (linearLayoutCompat != null) {
                i = R.id.tv_subtitle;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.find(view, i);
                if (subtitleText != null) {
                    i = R.id.tv_title;
                    AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(view, i);
                    if (titleText != null) {
                        // This goes through the four-argument constructor, so the code is 21. The
                        // slots are title=change_text, subtitle=tv_subtitle, icon=tv_title. The
                        // cast throws ClassCastException if the root is not a ConstraintLayout.
                        return new EmptyStateBinding((ConstraintLayout) view, changeText, subtitleText, titleText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID into a
        // readable name for the message. null is returned if that call comes back.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
    @Override
    public final View getRoot() {
        // The casts only check the stored root; every case returns the same object. For example,
        // code 6 (inflateEmptyState) expects a ConstraintLayout, and code 7 (bindErrorState)
        // returns the root uncast. Any code above 28 or below 0 is cast to LinearLayout.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (LinearLayoutCompat) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            case 7:
                return this.root;
            case 8:
                return (LinearLayout) this.root;
            case 9:
                return (ConstraintLayout) this.root;
            case 10:
                return (ConstraintLayout) this.root;
            case 11:
                return (SwipeRefreshLayout) this.root;
            case 12:
                return (ConstraintLayout) this.root;
            case 13:
                return (LinearLayoutCompat) this.root;
            case 14:
                return (LinearLayoutCompat) this.root;
            case 15:
                return (LinearLayout) this.root;
            case 16:
                return (LinearLayout) this.root;
            case 17:
                return (ConstraintLayout) this.root;
            case 18:
                return (ConstraintLayout) this.root;
            case 19:
                return (ConstraintLayout) this.root;
            case 20:
                return (LinearLayout) this.root;
            case 21:
                return (ConstraintLayout) this.root;
            case 22:
                return (ConstraintLayout) this.root;
            case 23:
                return (ConstraintLayout) this.root;
            case 24:
                return (ConstraintLayout) this.root;
            case 25:
                return (ConstraintLayout) this.root;
            case 26:
                return (ConstraintLayout) this.root;
            case 27:
                return (FrameLayout) this.root;
            case 28:
                return (ConstraintLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }
    /**
     * Inflates empty_state_block with attachToRoot false, so the new root has no parent yet. It
     * then checks btn_catalog, description, iv_empty and title. description is required but not
     * stored.
     */
    public static EmptyStateBinding inflateEmptyState(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.empty_state_block, viewGroup, false);
        int i = R.id.btn_catalog;
        ButtonView buttonView = (ButtonView) ViewFinder.find(inflate, i);
        int i2 = i;
        if (buttonView != null) {
            i2 = R.id.description;
            if (((AppCompatTextView) ViewFinder.find(inflate, i2)) != null) {
                i2 = R.id.iv_empty;
                ImageView imageView = (ImageView) ViewFinder.find(inflate, i2);
                if (imageView != null) {
                    i2 = R.id.title;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(inflate, i2);
                    if (appCompatTextView != null) {
                        // This picks the (ViewGroup, View, View, AppCompatTextView, int)
                        // constructor. The slots are icon=button, subtitle=image, title=text view,
                        // and the code is 6.
                        return new EmptyStateBinding((ConstraintLayout) inflate, buttonView, imageView, appCompatTextView, 6);
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
    /**
     * Checks error_button, error_icon, error_info, error_subtitle and error_title in order. The
     * last two are only required, not stored.
     */
    public static EmptyStateBinding bindErrorState(View view) {
        int i = R.id.error_button;
        ButtonView buttonView = (ButtonView) ViewFinder.find(view, i);
        int i2 = i;
        if (buttonView != null) {
            i2 = R.id.error_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(view, i2);
            if (appCompatImageView != null) {
                i2 = R.id.error_info;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(view, i2);
                if (appCompatTextView != null) {
                    i2 = R.id.error_subtitle;
                    if (((AppCompatTextView) ViewFinder.find(view, i2)) != null) {
                        i2 = R.id.error_title;
                        if (((AppCompatTextView) ViewFinder.find(view, i2)) != null) {
                            // The root is a plain View, so only the (View, View,
                            // AppCompatImageView, AppCompatTextView, int) constructor fits. The
                            // slots are subtitle=button, icon=error_icon, title=error_info. Code 7
                            // matches getRoot's uncast case.
                            return new EmptyStateBinding(view, buttonView, appCompatImageView, appCompatTextView, 7);
                        }
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
    /**
     * The root is cast to ConstraintLayout only after empty_query_textview is found. A wrong root
     * type therefore shows up as ClassCastException only when that text view exists.
     */
    public static EmptyStateBinding bindEmptyQuery(View view) {
        int i = R.id.empty_query_textview;
        if (((TextView) ViewFinder.find(view, i)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.logo_imageview;
            ImageView imageView = (ImageView) ViewFinder.find(view, i);
            if (imageView != null) {
                i = R.id.type_jivo_chat_button;
                ButtonView buttonView = (ButtonView) ViewFinder.find(view, i);
                if (buttonView != null) {
                    i = R.id.type_to_jivo_chat_textview;
                    if (((TextView) ViewFinder.find(view, i)) != null) {
                        // The explicit casts select the all-Object constructor. icon holds the
                        // root itself, title the logo image and subtitle the button. Code 24 makes
                        // getRoot cast to ConstraintLayout.
                        return new EmptyStateBinding((ViewGroup) constraintLayout, (Object) constraintLayout, (Object) imageView, (Object) buttonView, 24);
                    }
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
    /**
     * The slots are filled in argument order: icon, title, subtitle.
     */
    public EmptyStateBinding(ViewGroup viewGroup, Object icon, Object title, Object subtitle, int layoutType) {
        this.layoutType = layoutType;
        this.root = viewGroup;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    /**
     * viewGroup2 is accepted but not stored. The slots are icon=button, subtitle=recycler,
     * title=text view.
     */
    public EmptyStateBinding(ViewGroup viewGroup, ButtonView buttonView, RecyclerView recyclerView, ViewGroup viewGroup2, AppCompatTextView appCompatTextView, int layoutType) {
        this.layoutType = layoutType;
        this.root = viewGroup;
        this.icon = buttonView;
        this.subtitle = recyclerView;
        this.title = appCompatTextView;
    }
    /**
     * The second argument goes to subtitle and the image goes to icon, which differs from the
     * other constructors' order.
     */
    public EmptyStateBinding(View root, View subtitle, AppCompatImageView icon, AppCompatTextView title, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
    }
    public EmptyStateBinding(ViewGroup root, View icon, View subtitle, AppCompatTextView title, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }
    /**
     * Fixed type 23. The recycler view is not stored, and the second text view goes in subtitle.
     */
    public EmptyStateBinding(ConstraintLayout root, View icon, TextView title, RecyclerView recyclerView, TextView subtitle) {
        this.layoutType = 23;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    /**
     * The code is fixed at 21. Note the argument order: title, subtitle, then icon.
     */
    public EmptyStateBinding(ConstraintLayout root, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView icon) {
        this.layoutType = 21;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }
}
