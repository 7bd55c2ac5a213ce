package app.cart.items;

import androidx.annotation.NonNull;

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
        switch (index) {
            case 0:
                viewClickListener = holder.positionListener;

                if (viewClickListener != null) {
                    // -1 unless the holder is bound and its recycler view shows that same adapter.
                    position = holder.getBindingAdapterPosition();

                    // The listener always receives a value, possibly -1, and is skipped only when
                    // positionListener is null.
                    viewClickListener.invoke(position);
                }

                break;
            default:
                viewClickListener = holder.positionListener;

                if (viewClickListener != null) {
                    // -1 unless the holder is bound and its recycler view shows that same adapter.
                    position = holder.getBindingAdapterPosition();

                    viewClickListener.invoke(position);
                }
        }

        return kotlin.Unit.INSTANCE;
    }
}
