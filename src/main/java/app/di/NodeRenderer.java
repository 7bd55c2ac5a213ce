package app.di;

import androidx.lifecycle.k1_2;

import app.markdown.node.l_2;
import app.markdown.node.m_2;
import app.markdown.node.o_2;
import app.markdown.node.p_2;
import app.markdown.node.q;
import app.markdown.node.r_2;
import app.markdown.node.t_2;
import app.markdown.node.v_2;

/**
 * Renders one kind of markdown node into the span builder, chosen by {@link #caseId}.
 */
public final class NodeRenderer implements oi.c_2 {
    /**
     * Values 0 to 15 pick fixed node types, and any other value casts the element to nq.a_2 and
     * runs only G, L and I.
     */
    public final int caseId;

    /**
     * Both arguments are ignored and caseId is fixed at 0, so this renderer only appends a
     * newline.
     */
    public NodeRenderer(ErrorEvent errorEvent, com.bumptech.glide.h_2 props) {
        this.caseId = 0;
    }

    @Override
    public final void a(nc.b_2 visitor, j6.e_2 element) {
        switch (this.caseId) {
            case 0:
                ((oi.g_2) visitor.d).a('\n');
                return;
            case 1:
                v_2 node = (v_2) element;
                visitor.v();
                int start = visitor.G();
                ((oi.g_2) visitor.d).a((char) 160);
                visitor.I(node, start);
                visitor.r(node);
                return;
            case 2:
                sq.h_2 node2 = (sq.h_2) element;
                visitor.v();
                int start2 = visitor.G();
                visitor.L(node2);
                pi.d_2.d.b((com.bumptech.glide.h_2) visitor.c, node2.g);
                visitor.I(node2, start2);
                visitor.r(node2);
                return;
            case 3:
                ((oi.g_2) visitor.d).a(' ');
                return;
            case 4:
                visitor.v();
                return;
            case 5:
                r_2 node3 = (r_2) element;
                sq.a_2 parent = (sq.a_2) node3.b;
                boolean tight = false;
                // A paragraph is tight when its list item belongs to a tight list.
                if (parent != null && parent.b instanceof o_2) {
                    tight = ((o_2) parent.b).g;
                }
                // A tight paragraph skips v and r. A paragraph with no parent, or whose parent's
                // parent is not an o_2, counts as not tight.
                if (!tight) {
                    visitor.v();
                }
                int start3 = visitor.G();
                visitor.L(node3);
                pi.d_2.f.b((com.bumptech.glide.h_2) visitor.c, Boolean.valueOf(tight));
                visitor.I(node3, start3);
                if (!tight) {
                    visitor.r(node3);
                    return;
                }
                return;
            case 6:
                m_2 node4 = (m_2) element;
                int start4 = visitor.G();
                visitor.L(node4);
                pi.d_2.e.b((com.bumptech.glide.h_2) visitor.c, node4.g);
                visitor.I(node4, start4);
                return;
            case 7:
                t_2 node5 = (t_2) element;
                int start5 = visitor.G();
                visitor.L(node5);
                visitor.I(node5, start5);
                return;
            case 8:
                sq.e_2 node14 = (sq.e_2) element;
                int start6 = visitor.G();
                visitor.L(node14);
                visitor.I(node14, start6);
                return;
            case 9:
                sq.b_2 node6 = (sq.b_2) element;
                visitor.v();
                int start7 = visitor.G();
                visitor.L(node6);
                visitor.I(node6, start7);
                visitor.r(node6);
                return;
            case 10:
                sq.d_2 text = (sq.d_2) element;
                int start8 = visitor.G();
                oi.g_2 spanBuilder = (oi.g_2) visitor.d;
                // The text is framed by no-break spaces: one is appended to the StringBuilder
                // before text.g, and one after it through the buffer's a method.
                spanBuilder.a.append((char) 160).append(text.g);
                spanBuilder.a((char) 160);
                visitor.I(text, start8);
                return;
            case 11:
                sq.f_2 node7 = (sq.f_2) element;
                pi.b_2.g(visitor, node7.j, node7.k, node7);
                return;
            case 12:
                l_2 node8 = (l_2) element;
                pi.b_2.g(visitor, null, node8.g, node8);
                return;
            case 13:
                oi.g_2 spanBuilder2 = (oi.g_2) visitor.d;
                sq.k_2 node9 = (sq.k_2) element;
                k1_2 observer = (k1_2) visitor.b;
                // The renderer for sq.k_2 comes from the map reached through observer.f; without
                // one, the children are still visited but no span is attached.
                qi.a_2 rendererConfig = (qi.a_2) ((com.bumptech.glide.i_2) observer.f).a.get(sq.k_2.class);
                if (rendererConfig == null) {
                    visitor.L(node9);
                    return;
                }
                int start9 = visitor.G();
                visitor.L(node9);
                // A link without visible content gets a placeholder character to carry its span.
                if (start9 == visitor.G()) {
                    spanBuilder2.a((char) 65532);
                }
                boolean isImage = node9.b instanceof m_2;
                String destination = node9.g;
                com.bumptech.glide.h_2 props = (com.bumptech.glide.h_2) visitor.c;
                // Three properties are set on visitor.c before props is passed to
                // rendererConfig.a: the destination, whether the parent is an m_2, and null for
                // the third.
                ti.a_2.a.b(props, destination);
                ti.a_2.b.b(props, Boolean.valueOf(isImage));
                ti.a_2.c.b(props, null);
                Object renderedSpan = rendererConfig.a(observer, props);
                StringBuilder sb = spanBuilder2.a;
                int length = sb.length();
                // The span is attached only when the start is non-negative and the buffer has
                // grown past it; for example, start9 at 5 and length 9 attach it over 5 to 9,
                // while length 5 attaches nothing.
                if (length > start9 && start9 >= 0 && length <= sb.length()) {
                    oi.g_2.c(spanBuilder2, renderedSpan, start9, length);
                    return;
                }
                return;
            case 14:
                p_2 node10 = (p_2) element;
                int start10 = visitor.G();
                com.bumptech.glide.h_2 props2 = (com.bumptech.glide.h_2) visitor.c;
                visitor.L(node10);
                sq.a_2 parentNode = (sq.a_2) node10.b;
                oi.d_2 propKey = pi.d_2.a;
                // An ordered item stores the list's current h counter with pi.d_2.c, and the
                // counter is then incremented, so with h at 1, three items get 1, 2 and 3 in
                // render order.
                if (parentNode instanceof q) {
                    q orderedList = (q) parentNode;
                    int i = orderedList.h;
                    propKey.b(props2, pi.c_2.ORDERED);
                    pi.d_2.c.b(props2, Integer.valueOf(i));
                    orderedList.h++;
                } else {
                    propKey.b(props2, pi.c_2.BULLET);
                    j6.e_2 node12 = (sq.a_2) node10.b;
                    // nestingLevel counts the p_2 nodes among the parent and its d() ancestors
                    // until d returns null, so an item whose list sits inside one other item gets
                    // 1.
                    int nestingLevel = 0;
                    while (node12 != null) {
                        if (node12 instanceof p_2) {
                            nestingLevel++;
                        }
                        node12 = node12.d();
                    }
                    pi.d_2.b.b(props2, Integer.valueOf(nestingLevel));
                }
                visitor.I(node10, start10);
                if (node10.f != null) {
                    visitor.v();
                    return;
                }
                return;
            case 15:
                visitor.v();
                int start11 = visitor.G();
                visitor.L(element);
                visitor.I(element, start11);
                visitor.r(element);
                return;
            default:
                nq.a_2 extensionNode = (nq.a_2) element;
                int eventIndex = visitor.G();
                visitor.L(extensionNode);
                visitor.I(extensionNode, eventIndex);
                return;
        }
    }

    public NodeRenderer(int i) {
        this.caseId = i;
    }
}
