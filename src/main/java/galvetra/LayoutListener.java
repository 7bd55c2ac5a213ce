package galvetra;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;

import app.dispatch3.LambdaDispatcher;

import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet;
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment;

import ui.binding.AddressEditBinding;
import ui.binding.AdvertisementBinding;

import callback.Callback;

/**
 * One global-layout listener shared by several screens; kind picks the behavior and fixes what
 * target and callback must be.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    public LayoutListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0: {
                View wrapPeekHeightContainer = (View) target;
                ViewTreeObserver treeObserver = wrapPeekHeightContainer.getViewTreeObserver();
                // Removed before the layout params change, since setLayoutParams starts another
                // layout pass that would call this again.
                treeObserver.removeOnGlobalLayoutListener(this);
                GalveTraBottomSheet sheet = (GalveTraBottomSheet) callback;
                AdvertisementBinding advertisementBinding = sheet.binding;
                advertisementBinding.getClass();
                LinearLayoutCompat contentContainer = (LinearLayoutCompat) advertisementBinding.contentLayout;
                AdvertisementBinding advertisementBinding2 = sheet.binding;
                advertisementBinding2.getClass();
                ViewGroup.LayoutParams params = ((LinearLayoutCompat) advertisementBinding2.contentLayout).getLayoutParams();
                params.height = wrapPeekHeightContainer.getMeasuredHeight();
                contentContainer.setLayoutParams(params);
                return;
            }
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
            case 2: {
                View root = (View) target;
                // Waits until the root is laid out, then unregisters so the dispatcher runs once.
                if(root.isLaidOut()) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((LambdaDispatcher)callback).invoke();
                    return;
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
