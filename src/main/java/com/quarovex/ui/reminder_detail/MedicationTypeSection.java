/*
 * Shows medication types, one RemindParameter per row, as tappable cards in one section of a
 * sectioned RecyclerView adapter, and marks the tapped card as highlighted. Each card's icon is
 * chosen from the parameter's name. Its colors follow the highlight flag both at bind time and
 * when the base class reports a highlight change. A tap goes from the item view, tagged with its
 * own holder, through onClick to a section position and then to setHighlighted. Each holder also
 * supplies spacing insets that are wider at the first and last items.
 */
package com.quarovex.ui.reminder_detail;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarovex.gorzdrav.R;
import com.quarovex.valueobject.RemindParameter;

import java.util.List;

import insets.Insettable;

import sections.SectionAdapter;

public class MedicationTypeSection
    extends SectionAdapter<RemindParameter, MedicationTypeSection.ViewHolder>
    implements View.OnClickListener {

    MedicationTypeSection(SectionAdapter.Mode mode) {
        super(mode);
    }

    /**
     * Gets the new highlight state for an already bound holder and applies the same palette3/white
     * or white/grey_light_text_color pair as onBindItemViewHolder, so a color change must be made
     * in both places.
     */
    @Override
    protected void onHighlightChanged(ViewHolder holder, boolean highlight) {
        if (highlight){
            holder.layout.setBackgroundColor(ContextCompat.getColor(holder.layout.getContext(), R.color.palette3));
            holder.name.setTextColor(ContextCompat.getColor(holder.layout.getContext(), R.color.white));
        } else {
            holder.layout.setBackgroundColor(ContextCompat.getColor(holder.layout.getContext(), R.color.white));
            holder.name.setTextColor(ContextCompat.getColor(holder.layout.getContext(), R.color.grey_light_text_color));
        }
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, RemindParameter entry, int position, boolean highlight, List<?> payloads) {
        holder.image.setImageDrawable(ContextCompat.getDrawable(holder.image.getContext(), getTypeIconRes(entry)));
        holder.name.setText(entry.getName());
        if (highlight){
            holder.layout.setBackgroundColor(ContextCompat.getColor(holder.layout.getContext(), R.color.palette3));
            holder.name.setTextColor(ContextCompat.getColor(holder.layout.getContext(), R.color.white));
        } else {
            holder.layout.setBackgroundColor(ContextCompat.getColor(holder.layout.getContext(), R.color.white));
            holder.name.setTextColor(ContextCompat.getColor(holder.layout.getContext(), R.color.grey_light_text_color));
        }

        // Outer items get a wider margin at the list edges
        holder.startSpaceRes = (position == 0) ? R.dimen.base_16 : R.dimen.base_8;
        // The last index is getItems().size()-1, so with three items position 2 gets base_16 at
        // the end; a single item is both first and last and gets base_16 on both sides.
        holder.endSpaceRes = (position == getItems().size()-1) ? R.dimen.base_16: R.dimen.base_8;
    }

    /**
     * Matches the type name exactly and case-sensitively against the Russian labels; any other
     * name returns 0, which the bind passes on as the drawable id, and a null name makes the
     * string switch throw NullPointerException.
     */
    private int getTypeIconRes(RemindParameter parameter) {
        switch (parameter.getName()) {
            case "Капсула":
                return R.drawable.img_capsule;
            case "Таблетки":
                return R.drawable.img_tablet;
            case "Укол":
                return R.drawable.img_injection;
            case "Спрей":
                return R.drawable.img_spray;
            case "Мазь":
                return R.drawable.img_ointment;
            case "Капли":
                return R.drawable.img_drop;
            case "Микстура":
                return R.drawable.img_potion;
            default:
                return 0;
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_medication_type;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(View view) {
        return new ViewHolder(view, this);
    }

    /**
     * Only views whose tag is a ViewHolder are handled, and the constructor sets that tag; a
     * NO_POSITION result ends the click before getItem is called.
     */
    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        if (object instanceof ViewHolder) {
            final int position = getSectionPosition((ViewHolder) object);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            setHighlighted((RemindParameter) getItem(position), true);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements Insettable.InsetProvider {

        @BindView ConstraintLayout layout;
        @BindView ImageView image;
        @BindView TextView name;
        /**
         * Dimension resources for the horizontal insets, base_8 until the first bind, then reset
         * on every bind according to the item's position.
         */
        int startSpaceRes = R.dimen.base_8;
        int endSpaceRes = R.dimen.base_8;

        public ViewHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            // The tag lets the single listener shared by all rows map a clicked view back to its
            // holder in onClick.
            view.setTag(this);
            view.setOnClickListener(listener);
        }

        /**
         * Built fresh on each call from the current start and end resources plus fixed base_16 top
         * and bottom, converted to pixels through the layout's resources.
         */
        @Override
        public Rect getInsets() {
            Resources resources = layout.getContext().getResources();
            return new Rect(resources.getDimensionPixelSize(startSpaceRes), resources.getDimensionPixelSize(R.dimen.base_16),
                    resources.getDimensionPixelSize(endSpaceRes), resources.getDimensionPixelSize(R.dimen.base_16));
        }
    }
}
