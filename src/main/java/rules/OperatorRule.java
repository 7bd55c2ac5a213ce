/*
 * Rule built on '~' and 2: b returns 2 only when opener.g and closer.g are both at least 2
 * (otherwise 0), and a gathers the f-linked nodes after startNode into a new nq.a_2 node.
 */
package rules;

import j6.e_2;
import pq.f_2;
import app.markdown.node.u_2;

public final class OperatorRule implements vq.a_2 {
    @Override
    public final char c() {
        return '~';
    }

    @Override
    public final char e() {
        return '~';
    }

    @Override
    public final int d() {
        return 2;
    }

    // Moves the nodes between the two delimiters into a new node placed right after the opener
    @Override
    public final void a(u_2 startNode, u_2 endNode, int size) {
        e_2 group = new nq.a_2();
        e_2 next;
        for (e_2 current = (e_2) startNode.f; current != null && current != endNode; current = next) {
            // next is read before current goes to group.b, so the walk does not rely on links that
            // group.b may change.
            next = (e_2) current.f;
            group.b(current);
        }
        group.k();
        e_2 first = (e_2) startNode.f;
        group.f = first;
        if (first != null) {
            first.e = group;
        }
        // group is linked in right after startNode, in both directions, and takes startNode's b as
        // its own.
        group.e = startNode;
        startNode.f = group;
        e_2 parent = (e_2) startNode.b;
        group.b = parent;
        if (((e_2) group.f) == null) {
            parent.d = group;
        }
    }

    @Override
    public final int b(f_2 opener, f_2 closer) {
        return (opener.g >= 2 && closer.g >= 2) ? 2 : 0;
    }
}
