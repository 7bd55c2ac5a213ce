package vn;

import com.yandex.mapkit.geometry.Point;

/**
 * Something that can stand on the map, seen from Java-style callers: its id and its point.
 */
public interface MessageDao {
    long getId();

    Point getPoint();
}
