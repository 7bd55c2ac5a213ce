package app.cart.items;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.SwitchDispatcher;
import kotlin.jvm.functions.Function0;

public final class PositionCallback implements Function0 {

    @NonNull
    public final ProductWithBundlesViewHolder holder;
    public final int index;

    public PositionCallback(@NonNull ProductWithBundlesViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    /**
     * Both index branches run identical code, so the index does not change behaviour.
     */
    @Override
    public Object invoke() {
        SwitchDispatcher viewClickListener;

        int position;
        // position stays -1 unless s and r are both set, r has an adapter, K returns other than
        // -1, and s is that same adapter as r's.
        switch (index) {
            case 0:
                viewClickListener = holder.positionListener;

                if (viewClickListener != null) {
                    RecyclerView.Adapter bindingAdapter = holder.s;
                    position = -1;

                    if (bindingAdapter != null) {
                        RecyclerView recyclerView = holder.r;

                        if (recyclerView != null) {
                            RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
                            position = -1;

                            if (currentAdapter != null) {
                                bindingAdapter = holder.s;
                                int itemPos = holder.r.K(holder);
                                position = -1;

                                if (itemPos != -1) {
                                    position = itemPos;
                                    if (bindingAdapter != currentAdapter) {
                                        position = -1;
                                    }
                                }
                            }
                        }
                    }

                    // The listener always receives a value, possibly -1, and is skipped only when
                    // positionListener is null.
                    viewClickListener.invoke(position);
                }

                break;
            default:
                viewClickListener = holder.positionListener;

                if (viewClickListener != null) {
                    RecyclerView.Adapter bindingAdapter = holder.s;
                    position = -1;

                    if (bindingAdapter != null) {
                        RecyclerView recyclerView = holder.r;

                        if (recyclerView != null) {
                            RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
                            position = -1;

                            if (currentAdapter != null) {
                                bindingAdapter = holder.s;
                                int itemPos = holder.r.K(holder);
                                position = -1;

                                if (itemPos != -1) {
                                    position = itemPos;
                                    if (bindingAdapter != currentAdapter) {
                                        position = -1;
                                    }
                                }
                            }
                        }
                    }

                    viewClickListener.invoke(position);
                }
        }

        return kotlin.Unit.INSTANCE;
    }
}
