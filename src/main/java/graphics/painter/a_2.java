/*
 * Draws by invoking the callback o with the draw scope, then calling scope.a() once it returns.
 */
package graphics.painter;

import app.layout.j0_2;
import app.layout.m_2;

import app.ui.transform.o_2;

import ck.l_2;

public final class a_2 extends o_2 implements m_2 {

    public l_2 o;

    @Override
    public final void g(j0_2 scope) {
        this.o.invoke(scope);
        scope.a();
    }
}
