/*
 * Models one anchor point on a ConstraintWidget that can be linked to another anchor. Each link is
 * recorded in both directions: in this anchor's target field and in the target's dependents set.
 * connect and connectInternal check the pairing with isValidConnection and add the back link, and
 * reset removes it again. addToSolver and hasDependents walk the dependents set, while getMargin
 * and getResolvedMargin read the stored offsets and take visibility into account.
 */
package app.constraint;

import analyzer.LinearSystem;
import analyzer.SolverHelper;

import solver.SolverVariable;

import mapping.AnchorMapper;

import app.crash.ThrowHelper;

import cloud.galvenor.mobile_sdk.inapp.domain.models.a_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConstraintAnchor {
    /**
     * The anchor this one is linked to, or null when unlinked; isConnected tests only this field.
     */
    public ConstraintAnchor target;
    public final int type;
    public final ConstraintWidget owner;
    public SolverVariable solverVariable;
    public int margin = 0;
    public int resolvedOffset = 0;
    public boolean hasMargin = false;
    /**
     * Integer.MIN_VALUE means no alternate offset was given, and getResolvedMargin ignores the
     * field while it holds that marker.
     */
    public int resolvedGoneOffset = Integer.MIN_VALUE;
    /**
     * Anchors whose target is this one. The set is created on the first incoming link and set back
     * to null when reset removes the last entry.
     */
    public HashSet dependents = null;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int type) {
        this.owner = constraintWidget;
        this.type = type;
    }

    public final void connect(ConstraintAnchor constraintAnchor, int offset) {
        connectInternal(constraintAnchor, offset, Integer.MIN_VALUE, false);
    }

    /**
     * A null target clears every link through reset and still returns true. Unless force is set, a
     * pairing that isValidConnection rejects leaves every field untouched and returns false. On
     * success this anchor joins the target's dependents set and both offsets are stored as given.
     */
    public final boolean connectInternal(ConstraintAnchor constraintAnchor, int offset, int goneOffset, boolean force) {
        if (constraintAnchor == null) {
            reset();
            return true;
        }
        if (!force && !isValidConnection(constraintAnchor)) {
            return false;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.resolvedOffset = offset;
        this.resolvedGoneOffset = goneOffset;
        return true;
    }

    /**
     * Passes the owner widget of each dependent anchor to SolverHelper.collectDependents with the
     * same orientation, list and system. Nothing happens when there are no dependents. HashSet
     * order is unspecified, so the order of these calls is too.
     */
    public final void addToSolver(int orientation, LinearSystem linearSystem, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                SolverHelper.collectDependents(((ConstraintAnchor) it.next()).owner, orientation, arrayList, linearSystem);
            }
        }
    }

    /**
     * Returns the margin only if setMargin has run since the last reset, and 0 otherwise, even if
     * the margin field was written directly.
     */
    public final int getMargin() {
        if (this.hasMargin) {
            return this.margin;
        }
        return 0;
    }

    /**
     * Returns 0 when the owner's visibility is 8. It returns the stored gone offset when one was
     * given and the target's owner has visibility 8, and resolvedOffset otherwise. For example,
     * with resolvedOffset 16 and goneOffset 4, a target owner with visibility 8 gives 4 and any
     * other visibility gives 16.
     */
    public final int getResolvedMargin() {
        ConstraintAnchor constraintAnchor;
        if (this.owner.visibility == 8) {
            return 0;
        }
        int goneOffset = this.resolvedGoneOffset;
        return (goneOffset == Integer.MIN_VALUE || (constraintAnchor = this.target) == null || constraintAnchor.owner.visibility != 8) ? this.resolvedOffset : goneOffset;
    }

    /**
     * Despite the name, this returns another anchor of the same owner, chosen by
     * AnchorMapper.toIndex of the type: index 1 gives rightAnchor, 2 bottomAnchor, 3 leftAnchor
     * and 4 topAnchor. Indices 0 and 5 to 8 give null, and any other index raises an assertion
     * through ThrowHelper.
     */
    public final ConstraintAnchor getTargetAnchor() {
        switch (AnchorMapper.toIndex(this.type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.rightAnchor;
            case 2:
                return this.owner.bottomAnchor;
            case 3:
                return this.owner.leftAnchor;
            case 4:
                return this.owner.topAnchor;
            default:
                ThrowHelper.throwAssertion(a_2.B(this.type));
                return null;
        }
    }

    /**
     * True as soon as one dependent's getTargetAnchor result exists and is itself linked. False
     * when there are no dependents or none of them qualify.
     */
    public final boolean hasDependents() {
        HashSet hashSet = this.dependents;
        if (hashSet == null) {
            return false;
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ConstraintAnchor opposite = ((ConstraintAnchor) it.next()).getTargetAnchor();
            if (opposite != null && opposite.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Equal types are accepted, except that type 6 also needs both owners to have a baseline. For
     * differing types, the switch runs on AnchorMapper.toIndex of this anchor's type but compares
     * the target's raw type. A Guideline owner on the target side adds one more accepted type.
     */
    public final boolean isValidConnection(ConstraintAnchor constraintAnchor) {
        boolean valid = true;
        if (constraintAnchor == null) {
            return false;
        }
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        int targetType = constraintAnchor.type;
        int ownType = this.type;
        if (targetType == ownType) {
            if (ownType == 6) {
                if (!this.owner.hasBaseline || !constraintWidget.hasBaseline) {
                    valid = false;
                }
                return valid;
            }
            return true;
        }
        switch (AnchorMapper.toIndex(ownType)) {
            case 0:
            case 7:
            case 8:
                return false;
            case 1:
            case 3: {
                boolean sameAxis = targetType == 2 || targetType == 4;
                if (constraintWidget instanceof Guideline) {
                    return sameAxis || targetType == 8;
                }
                return sameAxis;
            }
            case 2:
            case 4: {
                boolean sameAxis = targetType == 3 || targetType == 5;
                if (constraintWidget instanceof Guideline) {
                    return sameAxis || targetType == 9;
                }
                return sameAxis;
            }
            case 5:
                return targetType != 2 && targetType != 4;
            case 6:
                if (targetType != 6 && targetType != 8 && targetType != 9) {
                    return true;
                }
                return false;
            default:
                ThrowHelper.throwAssertion(a_2.B(ownType));
                return false;
        }
    }

    /**
     * Leaves the target's dependents set first and drops that set if it becomes empty. It then
     * nulls this anchor's own dependents and puts the link, offset and margin fields back to their
     * initial values.
     */
    public final void reset() {
        HashSet hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        if (constraintAnchor != null && (hashSet = constraintAnchor.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.resolvedOffset = 0;
        this.resolvedGoneOffset = Integer.MIN_VALUE;
        this.hasMargin = false;
        this.margin = 0;
    }

    /**
     * Creates the SolverVariable on the first call and resets the same object on later calls.
     */
    public final void ensureSolverVariable() {
        SolverVariable solverVariable = this.solverVariable;
        if (solverVariable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            solverVariable.reset();
        }
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        this.hasMargin = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + a_2.B(this.type);
    }
}
