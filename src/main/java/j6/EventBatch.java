package j6;

import nc.BarcodeScannerState;

/**
 * Base node of the markdown tree (app.markdown.node): a doubly linked list of siblings under a
 * parent, with first and last child. Subclasses route accept to their visitor overload.
 */
public abstract class EventBatch {
    public EventBatch parent;
    public EventBatch firstChild;
    public EventBatch lastChild;
    public EventBatch previous;
    public EventBatch next;

    public abstract void accept(BarcodeScannerState visitor);

    public EventBatch getParent() {
        return this.parent;
    }

    public void setParent(EventBatch parent) {
        this.parent = parent;
    }

    public final void appendChild(EventBatch child) {
        child.unlink();
        child.setParent(this);
        if (this.lastChild != null) {
            this.lastChild.next = child;
            child.previous = this.lastChild;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }

    public final void unlink() {
        if (this.previous != null) {
            this.previous.next = this.next;
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
        if (this.next != null) {
            this.next.previous = this.previous;
        } else if (this.parent != null) {
            this.parent.lastChild = this.previous;
        }
        this.parent = null;
        this.next = null;
        this.previous = null;
    }

    public String toStringAttributes() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + toStringAttributes() + "}";
    }
}
