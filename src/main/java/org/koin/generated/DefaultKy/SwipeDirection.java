/*
 * Three swipe states, FRONT, REVERSE and HIDE, carrying no extra data.
 */
package org.koin.generated.DefaultKy;

public enum SwipeDirection {
    FRONT,
    REVERSE,
    HIDE;

    SwipeDirection() {
    }
}
