package ui.widget;

// Kept out: the rest of ChildChangeListener, its ChipGroup kind (any kind but 0): material's own
// pass-through hierarchy listener of ChipGroup (its private check state `h` = checkableGroup),
// which nothing in the project creates. Moved here unchanged from ChildChangeListener.java.

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

import selection.ChipCheckState;

import app.di5.DescriptorRenderer;

final class ChildChangeListener2 {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public ViewGroup parent;

    public final void onChildViewAdded(View parent, View child) {
        switch (0) {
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

    public final void onChildViewRemoved(View parent, View child) {
        switch (0) {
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
