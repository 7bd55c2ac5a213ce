/*
 * Pairs an ImageVector with integer configuration flags as an immutable value, so two entries are
 * equal exactly when both the vector and the flags are equal.
 */
package imaging;

import vector.ImageVector;

import logging.DebugLog;

public final class ImageVectorEntry {

    public final int configFlags;
    public final ImageVector imageVector;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImageVectorEntry) {
                ImageVectorEntry entry = (ImageVectorEntry) other;
                if (this.imageVector.equals(entry.imageVector)
                        && this.configFlags == entry.configFlags) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes vector.hashCode() * 31 + configFlags, using the same fields equals compares;
        // for example, a vector hash of 2 and flags 5 give 67.
        return Integer.hashCode(this.configFlags)
                + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageVectorEntry(imageVector=");
        sb.append(this.imageVector);
        sb.append(", configFlags=");
        // DebugLog.formatConfig receives the partly built text, the flags and the closing ')' and
        // returns the finished string.
        return DebugLog.formatConfig(sb, this.configFlags, ')');
    }
}
