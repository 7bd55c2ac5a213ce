/*
 * Event carrying the list position of an address to edit.
 */
package app.addresses.selection;

import engine.support.PipelineUtils;

public final class EditItem extends AddressEvent {
    public final int position;

    public EditItem(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditItem)) {
            return false;
        }
        EditItem editItem = (EditItem) other;
        // Equality and the hash depend only on the int position, so two events for the same row
        // are equal whichever item that row holds.
        return this.position == editItem.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // The text is built by PipelineUtils.concatInt from the position and the two fixed pieces.
        return PipelineUtils.concatInt(this.position, "Edit(position=", ")");
    }
}
