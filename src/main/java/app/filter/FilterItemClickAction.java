/*
 * Runs one of a filter-chip row's two click callbacks: id 0 passes the row's current item to the
 * adapter's onOptionClick, and any other id passes it to onDayClick, then returns Unit.
 */
package app.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FilterItemClickAction implements Function0 {
    public final int actionId;
    public final FilterAdapter adapter;
    public final FilterChainViewHolder holder;

    public FilterItemClickAction(FilterAdapter filterAdapter, FilterChainViewHolder filterChainViewHolder, int actionId) {
        this.actionId = actionId;
        this.adapter = filterAdapter;
        this.holder = filterChainViewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                FilterAdapter filterAdapter = this.adapter;
                ((Function1) filterAdapter.onOptionClick).invoke(filterAdapter.differ.getCurrentList().get(this.holder.getAdapterPosition()));
                return Unit.INSTANCE;
            default:
                FilterAdapter filterAdapter2 = this.adapter;
                filterAdapter2.onDayClick.invoke(filterAdapter2.differ.getCurrentList().get(this.holder.getAdapterPosition()));
                return Unit.INSTANCE;
        }
    }
}
