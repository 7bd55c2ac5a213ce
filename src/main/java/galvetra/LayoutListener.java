/*
 * Runs one-shot work after layout: kind 0 resizes a bottom sheet's content container to the
 * observed view's measured height, and kind 2 invokes a dispatcher the first time its root view is
 * laid out. Both unregister before acting; other kinds do nothing.
 */
package galvetra;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.LinearLayoutCompat;


import app.dispatch3.LambdaDispatcher;

import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet;

import ui.binding.AdvertisementBinding;


/**
 * One global-layout listener shared by several screens; kind picks the behavior and fixes what
 * target and callback must be. Kinds 1 (keyboard padding) and the other delivery-map version's focus rect are in
 * LayoutListener.2.java (out: their classes are out or exist nowhere).
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * For kinds 0 and 2 target is the observed View; callback is a GalveTraBottomSheet for kind 0
     * and a LambdaDispatcher for kind 2, and a mismatch fails at the casts.
     */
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
                // Removed first because setLayoutParams below requests another layout, which would
                // otherwise call this listener again.
                treeObserver.removeOnGlobalLayoutListener(this);
                GalveTraBottomSheet sheet = (GalveTraBottomSheet) callback;
                AdvertisementBinding advertisementBinding = sheet.binding;
                advertisementBinding.getClass();
                LinearLayoutCompat contentContainer = (LinearLayoutCompat) advertisementBinding.contentLayout;
                AdvertisementBinding advertisementBinding2 = sheet.binding;
                advertisementBinding2.getClass();
                ViewGroup.LayoutParams params = ((LinearLayoutCompat) advertisementBinding2.contentLayout).getLayoutParams();
                // A measured height of 640 pixels, for example, sets the content container's
                // height to 640, replacing any match or wrap setting.
                params.height = wrapPeekHeightContainer.getMeasuredHeight();
                contentContainer.setLayoutParams(params);
                return;
            }
            case 2: {
                View root = (View) target;
                // Passes before the root is laid out leave the listener registered, so the
                // dispatcher waits for a real layout.
                if(root.isLaidOut()) {
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ((LambdaDispatcher)callback).invoke();
                    return;
                }
                return;
            }
        }
    }
}
