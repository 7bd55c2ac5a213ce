package ui.widget;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

import selection.ChipCheckState;

import view.coroutine.ViewTagStore;

import app.di5.DescriptorRenderer;

/**
 * kind selects the container: 0 treats parent as a CompoundFrameLayoutRadioGroup, and any other
 * value treats it as a ChipGroup. Each branch wires the child before forwarding to delegate.
 */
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
                // Fails early with a NullPointerException on a null parent or child.
                parent.getClass();
                child.getClass();

                CompoundFrameLayoutRadioGroup group = (CompoundFrameLayoutRadioGroup) this.parent;
                // Only RadioWidget children added directly to this group are wired. Any other
                // child goes straight to the delegate.
                if (parent == group && child instanceof RadioWidget) {
                    if (child.getId() == View.NO_ID) {
                        WeakHashMap tags = ViewTagStore.tags;
                        child.setId(View.generateViewId());
                    }
                    ((RadioWidget) child).setOnCheckedChangeWidgetListener(group.b);
                }

                // The delegate runs last, so it sees the child already wired into the group.
                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewAdded(parent, child);
                return;
            }
            default: {
                ChipGroup chipGroup = (ChipGroup) this.parent;
                // Only Chip children of this group are tracked. Other views go straight to the
                // delegate.
                if (parent == chipGroup && child instanceof Chip) {

                    // The chip id is the key in chips below, so a child without one gets a
                    // generated id first.
                    if (child.getId() == View.NO_ID)
                        child.setId(View.generateViewId());

                    ChipCheckState chipCheckState = chipGroup.h;
                    Chip chip = (Chip) child;
                    ((HashMap) chipCheckState.chips).put(chip.getId(), chip);
                    // A chip that is already checked when added is recorded in the check state, so
                    // the group reflects it from the start.
                    if (chip.isChecked()) chipCheckState.check(chip);

                    chip.setInternalOnCheckedChangeListener(new DescriptorRenderer(chipCheckState, 23));
                }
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

                // Clears the group's listener so a detached RadioWidget no longer reports into
                // this group.
                if (parent == (CompoundFrameLayoutRadioGroup) this.parent && child instanceof RadioWidget)
                    ((RadioWidget) child).setOnCheckedChangeWidgetListener(null);


                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewRemoved(parent, child);
                return;
            }
            default: {
                ChipGroup chipGroup = (ChipGroup) this.parent;
                if (parent == chipGroup && child instanceof Chip) {
                    ChipCheckState chipCheckState = chipGroup.h;
                    Chip chip = (Chip) child;
                    chipCheckState.getClass();

                    // The listener is detached before the chip leaves chips and checkedIds, so
                    // toggling the removed chip cannot re-add it to group state.
                    chip.setInternalOnCheckedChangeListener(null);
                    ((HashMap) chipCheckState.chips).remove(Integer.valueOf(chip.getId()));
                    ((HashSet) chipCheckState.checkedIds).remove(chip.getId());
                }
                ViewGroup.OnHierarchyChangeListener delegate = this.delegate;
                if (delegate != null)
                    delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
