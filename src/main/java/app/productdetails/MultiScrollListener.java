/*
 * One scroll listener class whose kind picks what each onScrolled call does. Kind 0 dispatches one
 * of two product-details actions, depending on whether the vertical offset has reached 50. Kind 1
 * recomputes whether a FastScrollBar needs vertical or horizontal thumbs, along with their size
 * and position. Any other kind treats the target as a chat fragment and may request the next page
 * of history.
 */
package app.productdetails;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatViewModel;
import app.collections2.ListUtils;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.fensanix.sdk.ui.chat.JivoChatFragment;
import pagination.PaginationController;
import pagination.PaginationState;
import recyclerview.FastScrollBar;
import recyclerview.ItemLayoutManager;
import recyclerview.ScrollListener;
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment;
import app.socket2.MessageSender;

public final class MultiScrollListener extends ScrollListener {
    /**
     * Selects the branch in onScrolled and must match the runtime type of target.
     */
    public final int kind;
    /**
     * Cast to ProductDetailsFragment, FastScrollBar or JivoChatFragment according to kind; a
     * mismatched pair throws ClassCastException on the first scroll.
     */
    public final Object target;

    public MultiScrollListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                ProductDetailsFragment productDetailsFragment = (ProductDetailsFragment) this.target;
                // Runs on every scroll event, not only when the offset crosses the threshold: an
                // offset of 49 dispatches ScheduleOptionItem, and an offset of 50 dispatches
                // SettingsStore.
                if (recyclerView.computeVerticalScrollOffset() >= 50) {
                    productDetailsFragment.getViewModel().dispatch(SettingsStore.INSTANCE);
                } else {
                    productDetailsFragment.getViewModel().dispatch(ScheduleOptionItem.INSTANCE);
                }
                return;
            case 1:
                FastScrollBar scrollBar = (FastScrollBar) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minimumRange = scrollBar.scrollbarMinimumRange;
                int computeVerticalScrollRange = scrollBar.recyclerView.computeVerticalScrollRange();
                int height = scrollBar.recyclerViewHeight;
                // A thumb is needed only when the content is longer than the view and the view is
                // at least the minimum range; for example, a range of 3000, a height of 1000 and a
                // minimum of 100 give true.
                scrollBar.needVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = scrollBar.recyclerView.computeHorizontalScrollRange();
                int width = scrollBar.recyclerViewWidth;
                boolean needHorizontal = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                scrollBar.needHorizontalScrollbar = needHorizontal;
                boolean needVertical = scrollBar.needVerticalScrollbar;
                if (needVertical || needHorizontal) {
                    if (needVertical) {
                        float heightF = height;
                        // Centre equals (half the height plus the offset) times the height,
                        // divided by the range; with a height of 1000, an offset of 500 and a
                        // range of 3000 this gives 333.
                        scrollBar.verticalThumbCenterY = (int) ((((heightF / 2.0f) + computeVerticalScrollOffset) * heightF) / computeVerticalScrollRange);
                        // Thumb length equals the height squared divided by the range, capped at
                        // the height; 1000 × 1000 / 3000 gives 333.
                        scrollBar.verticalThumbHeight = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (scrollBar.needHorizontalScrollbar) {
                        float widthF = width;
                        // Horizontal counterpart of the vertical thumb centre, using the width and
                        // the horizontal offset and range.
                        scrollBar.horizontalThumbCenterX = (int) ((((widthF / 2.0f) + computeHorizontalScrollOffset) * widthF) / computeHorizontalScrollRange);
                        scrollBar.horizontalThumbWidth = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int currentState = scrollBar.state;
                    // States 0 and 1 move to state 1; any other state is left as it is while a
                    // thumb is needed.
                    if (currentState == 0 || currentState == 1) {
                        scrollBar.setState(1);
                        return;
                    }
                    return;
                }
                // With no thumb needed, the state returns to 0 unless it is already 0.
                if (scrollBar.state != 0) {
                    scrollBar.setState(0);
                    return;
                }
                return;
            default:
                // The getClass call throws NullPointerException if no layout manager is set; the
                // cast below then requires a LinearLayoutManager.
                ItemLayoutManager layoutManager = recyclerView.getLayoutManager();
                layoutManager.getClass();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisible = linearLayoutManager.P0();
                // Near the end of the list: request the next page of chat history.
                if (lastVisible >= linearLayoutManager.B() - 3) {
                    ChatViewModel chatViewModel = ((JivoChatFragment) this.target).r();
                    PaginationController paginationController = chatViewModel.pagination;
                    PaginationState state = paginationController.getState();
                    // The state is cleared when there is no next page or a load is already
                    // running, so a page is requested only when more pages exist and none is in
                    // flight.
                    if (!state.getHasNextPage()) {
                        state = null;
                    } else if (state.getLoading()) {
                        state = null;
                    }
                    if (state != null) {
                        paginationController.loadNextPage();
                        // After requesting the page, a message built from the first stored entry,
                        // if there is one, is sent through messageSink, which must be a
                        // MessageSender.
                        com.fensanix.sdk.model.pojo.message.a_2 historyMessage = (com.fensanix.sdk.model.pojo.message.a_2) ListUtils.firstOrNull(chatViewModel.messageStore.getState().messages());
                        if (historyMessage != null) {
                            MessageSender messageSender = (MessageSender) chatViewModel.messageSink;
                            SocketMessage message = SocketMessage.h.f(historyMessage.f());
                            messageSender.send(message);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
