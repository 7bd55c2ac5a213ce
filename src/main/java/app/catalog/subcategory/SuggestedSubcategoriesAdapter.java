/*
 * Lists suggested subcategories as text rows, with the data held in an AsyncListDiffer: the item
 * count and each bind read its current list, and every row is indented by the shared indentLevel.
 * A tap runs an Action built with this adapter and the row's holder.
 */
package app.catalog.subcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.state4.UiUtils;

import androidx.recyclerview.widget.AsyncListDiffer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import catalog.CategoryDto;

import ru.zenvenix.R;

public final class SuggestedSubcategoriesAdapter extends RecyclerView.Adapter {
    public final Function1 callback;
    public final AsyncListDiffer differ;
    /**
     * Start padding is indentLevel * 24 dp for every row, so 0 gives none and 2 gives 48 dp; it
     * applies on the next bind, not to rows already shown.
     */
    public int indentLevel;

    public SuggestedSubcategoriesAdapter(Function1 callback) {
        this.callback = callback;
        // The differ is tied to this adapter and reports its list changes to it.
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(22));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        SuggestedSubcategoryViewHolder suggestedSubcategoryViewHolder = (SuggestedSubcategoryViewHolder) baseViewHolder;
        Object obj = this.differ.getCurrentList().get(i);
        Objects.requireNonNull(obj);
        CategoryDto categoryDto = (CategoryDto) obj;
        AppCompatTextView textView = suggestedSubcategoryViewHolder.binding.subtitle;
        textView.setText(categoryDto.name);
        UiUtils.setClickListenerWithDelay(textView, 300L, (Function0) new Action(2, suggestedSubcategoryViewHolder.adapter, suggestedSubcategoryViewHolder));
        // Top and bottom padding are 9 dp, end 8 dp.
        textView.setPadding(UiUtils.dpToPx(suggestedSubcategoryViewHolder.adapter.indentLevel * 24), UiUtils.dpToPx(9), UiUtils.dpToPx(8), UiUtils.dpToPx(9));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subcategory_suggested, viewGroup, false);
        Objects.requireNonNull(inflate);
        return new SuggestedSubcategoryViewHolder(this, inflate);
    }
}
