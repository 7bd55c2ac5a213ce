/*
 * List item that carries only a title resource id, extending FieldTransform; two headers are equal
 * exactly when their ids match, and hashCode is that int's hash.
 */
package app.selnerex;

import engine.support.PipelineUtils;

public final class Header extends FieldTransform {
    public final int titleResId;

    public Header(int titleResId) {
        this.titleResId = titleResId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Header)) {
            return false;
        }
        return this.titleResId == ((Header) other).titleResId;
    }

    public int hashCode() {
        return Integer.hashCode(this.titleResId);
    }

    public String toString() {
        return PipelineUtils.concatInt(this.titleResId, "Header(titleResId=", ")");
    }
}
