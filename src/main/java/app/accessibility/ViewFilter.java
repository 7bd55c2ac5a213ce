/*
 * Single-method predicate that decides whether a given View is accepted.
 */
package app.accessibility;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);
}
