/*
 * Map camera target as a point plus zoom, a value type whose equality and hash cover both fields.
 */
package app.map;

import com.yandex.mapkit.geometry.Point;

public final class Position extends MapStateBase {

    public final Point point;
    public final float zoom;

    public Position(Point point, float zoom) {
        this.point = point;
        this.zoom = zoom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position other = (Position) obj;
        // Float.compare keeps equals consistent with Float.hashCode, so NaN zooms match and 0.0
        // differs from -0.0.
        return this.point.equals(other.point) && Float.compare(this.zoom, other.zoom) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.zoom) + (this.point.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Position(point=" + this.point + ", zoom=" + this.zoom + ')';
    }
}
