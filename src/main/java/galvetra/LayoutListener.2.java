package galvetra;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;

import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment;

import ui.binding.AddressEditBinding;

import callback.Callback;

/*
 * The rest of LayoutListener (this file is on out-of-build.txt): kind 1 (keyboard padding and a callback run
 * with no argument, which the in-build callback.Callback does not take) and the other kinds (the other
 * delivery-map version's focus rect over AddressEditBinding, which exists nowhere). Nothing constructs these
 * kinds. They go back into LayoutListener.onGlobalLayout when their classes come in.
 */
final class LayoutListenerRest implements ViewTreeObserver.OnGlobalLayoutListener {
    int kind;
    Object target;
    Object callback;

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            // Kind 1 stays registered and runs on every layout, so the padding follows the hidden
            // area as it grows and shrinks.
            case 1: {
                LinearLayout linearLayout = (LinearLayout) target;
                Rect rect = new Rect();
                linearLayout.getWindowVisibleDisplayFrame(rect);
                int heightDiff = linearLayout.getRootView().getHeight() - rect.bottom;
                // More than 15% of the root view is hidden below the visible frame
                if(heightDiff > ((double)linearLayout.getRootView().getHeight()) * 0.15) {
                    // Example: root 2000 px tall with visible bottom at 1200 gives heightDiff 800,
                    // above 300, so bottom padding becomes 896 and the callback runs.
                    linearLayout.setPadding(0, 0, 0, heightDiff + 96);
                    ((Callback)callback).invoke();
                }
                else {
                    // Padding goes back to zero once 15% or less of the root is hidden.
                    linearLayout.setPadding(0, 0, 0, 0);
                }

                return;
            }
        }
        // Any other kind treats target as AddressEditBinding and callback as
        // DeliveryAddressMapFragment.
        Rect visibleFrame = new Rect();
        AddressEditBinding addressBinding = (AddressEditBinding)target;
        View contentRoot = addressBinding.root;
        contentRoot.getWindowVisibleDisplayFrame(visibleFrame);
        // Wait until the visible frame covers almost the whole root view
        if(contentRoot.getRootView().getHeight() - visibleFrame.height() >= ((double)contentRoot.getRootView().getHeight()) * 0.15) {
            return;
        }

        // Unregistered only after the frame check passes, so the focus rect is set once.
        contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener)this));
        int[] rootLocation = new int[2];
        contentRoot.getLocationOnScreen(rootLocation);
        int[] anchorLocation = new int[2];
        addressBinding.anchorView.getLocationOnScreen(anchorLocation);
        // Anchor top relative to the root; root at y=100 and anchor at y=700 give a focus rect 600
        // px tall.
        float focusBottom = ((float)(anchorLocation[1] - rootLocation[1]));
        ScreenPoint topLeft = new ScreenPoint(0.0f, 0.0f);
        ScreenPoint bottomRight = new ScreenPoint(((float)contentRoot.getWidth()), focusBottom);
        ScreenRect focusRect = new ScreenRect(topLeft, bottomRight);
        DeliveryAddressMapFragment deliveryAddressMapFragment = (DeliveryAddressMapFragment)callback;
        // The map focus area spans the full root width, from the top down to the anchor.
        deliveryAddressMapFragment.getMapWindow().setFocusRect(focusRect);
    }
}
