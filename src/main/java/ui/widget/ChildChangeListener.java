/*
 * Hierarchy listener that, for kind 0, wires CheckableFrameLayout children into their
 * CompoundFrameLayoutRadioGroup parent when they are added and unwires them on removal. Every kind
 * then forwards the event to an optional delegate. For kind 0 the stored parent must be a
 * CompoundFrameLayoutRadioGroup, or the cast throws ClassCastException.
 */
package ui.widget;

import android.view.View;
import android.view.ViewGroup;

import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup;


public final class ChildChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final int kind;
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ViewGroup parent;

    public ChildChangeListener(ViewGroup parent, int kind) {
        this.kind = kind;
        this.parent = parent;

    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        switch (kind) {
            case 0: {
                // Dereferences both views, so a null argument fails here with a
                // NullPointerException.
                parent.getClass();
                child.getClass();

                CompoundFrameLayoutRadioGroup group = (CompoundFrameLayoutRadioGroup) this.parent;
                // Only direct children of the stored group are wired; the identity check skips
                // events from other parents.
                if (parent == group && child instanceof CheckableFrameLayout) {
                    // A child without an id receives a generated one, so every wired child has a
                    // unique id.
                    if (child.getId() == View.NO_ID) {
                        child.setId(View.generateViewId());
                    }
                    ((CheckableFrameLayout) child).setOnCheckedChangeWidgetListener(group.getPendingCheckAction());
                }

                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewAdded(parent, child);
                return;
            }
            default: {
                // The ChipGroup kind (material's own pass-through listener) is in ChildChangeListener.2.java.
                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewAdded(parent, child);
            }
        }

    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        switch (kind) {
            case 0: {
                parent.getClass();
                child.getClass();

                // Clearing the widget listener detaches a removed child from the group, so the
                // child's later check changes no longer reach it.
                if (parent == (CompoundFrameLayoutRadioGroup) this.parent && child instanceof CheckableFrameLayout)
                    ((CheckableFrameLayout) child).setOnCheckedChangeWidgetListener(null);


                // In both branches, the delegate is notified after the group's own handling.
                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewRemoved(parent, child);
                return;
            }
            default: {
                // The ChipGroup kind (material's own pass-through listener) is in ChildChangeListener.2.java.
                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
