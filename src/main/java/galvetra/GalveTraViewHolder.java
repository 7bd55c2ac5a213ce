/*
 * Wraps one bonus history row, the layout the adapter inflates in variant 0, by looking up four
 * required children (logo, bonus, description, title) in that order and storing them with the root
 * in a MultiLayoutBinding. The nested checks stop at the first child not found, record its id, and
 * end construction with an exception whose message names that resource.
 */
package galvetra;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.label.BonusView;

import feedback.ui.ComponentAdapter;

import ui.binding.MultiLayoutBinding;

public final class GalveTraViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutBinding binding;

    public GalveTraViewHolder(View itemView) {
        super(itemView);
        // Holds the id of the first lookup that returned null, so the message names exactly one
        // missing view even when several are absent.
        int id;
        AppCompatImageView ivLogo = (AppCompatImageView) ViewFinder.findChildViewById(itemView, R.id.iv_logo);
        if (ivLogo != null) {
            BonusView bonus = (BonusView) ViewFinder.findChildViewById(itemView, R.id.tv_bonus);
            if (bonus != null) {
                AppCompatTextView desc = (AppCompatTextView) ViewFinder.findChildViewById(itemView, R.id.tv_description);
                if (desc != null) {
                    AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(itemView, R.id.tv_title);
                    if (title != null) {
                        // itemView must be a LinearLayoutCompat, or this cast throws
                        // ClassCastException.
                        // As GalveTraAdapter reads them: icon the logo, title the description text, divider the
                        // title (the date) and description the bonus view.
                        binding = new MultiLayoutBinding((ViewGroup) (LinearLayoutCompat) itemView, (View) ivLogo, (View) desc,
                                (Object) title, (Object) bonus, 8);
                        return;
                    }
                    id = R.id.tv_title;
                } else {
                    id = R.id.tv_description;
                }
            } else {
                id = R.id.tv_bonus;
            }
        } else {
            id = R.id.iv_logo;
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        // throw null tells the compiler this path never returns normally, keeping the final
        // binding definitely assigned; if reached it raises NullPointerException.
        throw null;
    }
}
