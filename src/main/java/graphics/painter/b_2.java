/*
 * Extends n_2 with one method, g, taking a j0_2 scope.
 */
package graphics.painter;

import app.layout.j0_2;

import app.ui.transform.n_2;

public interface b_2 extends n_2 {

    void g(j0_2 scope);
}
