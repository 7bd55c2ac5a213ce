package app.shape;

import app.util2.c_2;

/** Defines the size of a corner, can be used to specify the size of a corner on a dimension. */
public interface CornerSize {

    /** Returns the size of the corner in pixels. */
    float toPx(long size, c_2 density);
}
