/*
 * Rewrites the span entries of a value through a mapper, keeps the rebuilt value in layout, and
 * composes one pointer-aware element for each non-empty range. renderItems walks those ranges and
 * caches per-range objects in the composer. For a range whose item carries style values, it also
 * passes three state flags and four values to renderTags. clampRange stands apart and trims a
 * range against a measured result.
 */
package shipping.ui;

import app.dispatch.y_2;

import app.paging.u0_2;

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.o1_2;
import androidx.room.MultiCaseCoroutineBlock;

import g0.w_2;

import gn.x_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import k2.c0_2;
import k2.d0_2;
import k2.h0_2;
import k2.i0_2;

import app.callbacks2.g1_2;
import app.callbacks2.k1_2;
import app.callbacks2.l0_2;
import app.callbacks2.n1_2;
import app.callbacks2.x1_2;

import qj.b0_2;

public final class LinkifiedText {

    /**
     * Read afresh at the start of each renderItems run, so a value assigned later takes effect on
     * the next pass.
     */
    public k2.g_2 layout;
    public final n1_2 state;
    public final y_2 hoverSource;

    public LinkifiedText(k2.g_2 original) {
        x_2 keyMapper = new x_2(18);

        k2.d_2 builder = new k2.d_2(original);

        ArrayList spanEntries = builder.b;
        ArrayList merged = new ArrayList<>(spanEntries.size());
        int size = spanEntries.size();

        // Every range is passed through the mapper and the results are collected as new ranges.
        for (int i = 0; i < size; i++) {
            k2.c_2 spanIn = (k2.c_2) spanEntries.get(i);
            // The mapper's result must be a List of k2.e_2; each element is copied field by field
            // into a new k2.c_2, and the copies go into merged.
            Object key = keyMapper.invoke(spanIn.a(Integer.MIN_VALUE));
            List layouts = (List) key;
            ArrayList mapped = new ArrayList<>(layouts.size());
            int length = ((Collection) layouts).size();

            for (int j = 0; j < length; j++) {
                k2.e_2 listener = (k2.e_2) layouts.get(j);
                k2.c_2 factory = new k2.c_2(listener.a, listener.b, listener.c, listener.d);
                mapped.add(factory);
            }

            rj.n_2.o0(merged, mapped);
        }

        // merged is filled completely before spanEntries is cleared, because the loop reads
        // spanEntries; clearing first would drop the input.
        spanEntries.clear();
        spanEntries.addAll(merged);

        this.state = q0.b_2.k(null, null, 2);
        this.layout = builder.c();
        this.hoverSource = new y_2();
    }

    // Cuts the range at the end of the last laid-out line; null when it starts beyond it.
    public static k2.e_2 clampRange(k2.e_2 region, h0_2 layout) {
        // The end offset is one below tree.f. c0_2.d finds the node that holds it, the node's d is
        // subtracted before the offset goes to its span's f, and the node's b is added back to
        // give the limit.
        k2.n_2 tree = layout.b;
        int lastIdx = tree.f;
        int end = lastIdx - 1;
        tree.b(end);
        ArrayList nodes = tree.h;
        int nodeIdx = c0_2.d(end, nodes);
        k2.p_2 targetNode = (k2.p_2) nodes.get(nodeIdx);
        k2.a_2 layoutSpan = targetNode.a;
        int start = end - targetNode.d;
        end = layoutSpan.d.f(start);
        end += targetNode.b;
        // Example: with a limit of 40, a region from 10 to 55 is cut to end at 40, a region from
        // 10 to 30 keeps its end of 30, and a region starting at 40 or later gives null.
        boolean beyondEnd = region.b < end;
        if (beyondEnd) {
            int newEnd = Math.min(region.c, end);
            return k2.e_2.a(region, null, newEnd, 11);
        } else {
            return null;
        }
    }

    public final void renderItems(int ownerTag, q0.o_2 composer) {
        q0.t_2 comp2 = (q0.t_2) composer;
        comp2.X(1154651354);
        // changes merges ownerTag with 4 when comp2.h(this) is true, else 2. With ownerTag 0,
        // dirty is (2 & 3) != 2, which is false, or (4 & 3) != 2, which is true; an odd ownerTag
        // always makes it true.
        int changes = ownerTag | (comp2.h(this) ? 4 : 2);
        boolean dirty = (changes & 3) != 2;
        int flag = changes & 1;
        if (comp2.N(flag, dirty)) {
            a1_2 propagationProvider = (a1_2) comp2.j(o1_2.r);
            k2.g_2 layout = this.layout;
            List spans = layout.a(layout.b.length());
            int size = ((Collection) spans).size();

            for (int i = 0; i < size; i++) {
                k2.e_2 linkRange = (k2.e_2) spans.get(i);
                int start = linkRange.b;
                Object linkItem = linkRange.a;
                // Empty ranges get no link element.
                if (start != linkRange.c) {
                    // Every branch passes its own constant to comp2.V and ends with
                    // comp2.p(false); new branches must keep this pairing.
                    comp2.V(725478935);
                    Object remembered = comp2.K();
                    g1_2 noOpKey = q0.n_2.a;
                    // Cached objects are read with comp2.K() and rebuilt when the result equals
                    // the marker q0.n_2.a; most of them are then handed to comp2.f0.
                    if (remembered == noOpKey) {
                        remembered = w4.u_2.b(comp2);
                    }
                    b0.i_2 eventBus = (b0.i_2) remembered;
                    u0_2 dispatchLambda = new u0_2(17, this, linkRange);
                    c1.p_2 linkModifier = androidx.compose.ui.graphics.a_2.a(c1.m_2.a, dispatchLambda);
                    Object semanticsBlock = comp2.K();
                    if (semanticsBlock == noOpKey) {
                        semanticsBlock = new x_2(19);
                        comp2.f0(semanticsBlock);
                    }

                    c1.p_2 clickModifier = androidx.compose.foundation.a_2.g(
                            h2.l_2.a(linkModifier, false, (ck.l_2) semanticsBlock)
                                    .j(new HoverIconHandler(new a9.k_2(9, this, linkRange))),
                            eventBus);
                    v1.a_2 hoverIcon = v1.o_2.b;
                    c1.p_2 pointerModifier = clickModifier.j(new PointerHoverIconModifierElement(hoverIcon));
                    boolean changed = comp2.h(this) | comp2.f(linkRange) | comp2.h(propagationProvider);
                    Object nextMs = comp2.K();
                    if (changed || nextMs == noOpKey) {
                        nextMs = new iv.y_2(this, linkRange, propagationProvider);
                        comp2.f0(nextMs);
                    }

                    c1.p_2 clickableModifier = androidx.compose.foundation.a_2.f(pointerModifier, eventBus, (ck.a_2) nextMs);
                    d0.o_2.a(clickableModifier, comp2, 0);
                    k2.m_2 formatter = (k2.m_2) linkItem;
                    i0_2 summary = formatter.a();
                    // The styled branch runs only when formatter.a() is non-null and at least one
                    // of its four fields is set.
                    if (summary != null && (summary.a != null || summary.b != null || summary.c != null || summary.d != null)) {
                        comp2.V(726303039);
                        Object tuningKey = comp2.K();
                        if (tuningKey == noOpKey) {
                            tuningKey = new CheckItem(eventBus);
                            comp2.f0(tuningKey);
                        }

                        CheckItem checkItem = (CheckItem) tuningKey;
                        Object onVisibilityChangedListener = comp2.K();
                        if (onVisibilityChangedListener == noOpKey) {
                            onVisibilityChangedListener = new MultiCaseCoroutineBlock(16, checkItem, null);
                            comp2.f0(onVisibilityChangedListener);
                        }

                        l0_2.d((ck.p_2) onVisibilityChangedListener, b0_2.a, comp2);
                        k1_2 policy = checkItem.state;
                        k1_2 policy1 = checkItem.state;
                        // The three flags are the bits 2, 1 and 4 of the state value; for example,
                        // h() = 5 gives false, true and true.
                        Boolean firstGapExceeded = (policy.h() & 2) != 0;
                        Boolean secondGapExceeded = (policy1.h() & 1) != 0;
                        Boolean remGapExceeded = (policy1.h() & 4) != 0;
                        i0_2 tuning = formatter.a();
                        d0_2 v1 = tuning != null ? tuning.a : null;
                        i0_2 tuning1 = formatter.a();
                        d0_2 v2 = tuning1 != null ? tuning1.b : null;
                        i0_2 tuning2 = formatter.a();
                        d0_2 v3 = tuning2 != null ? tuning2.c : null;
                        i0_2 tuning3 = formatter.a();
                        d0_2 v4 = tuning3 != null ? tuning3.d : null;
                        Object[] onUrlMatch = new Object[]{firstGapExceeded, secondGapExceeded, remGapExceeded, v1, v2, v3, v4};
                        boolean matchIndex = comp2.h(this) | comp2.f(linkRange);
                        Object customText = comp2.K();
                        if (matchIndex || customText == noOpKey) {
                            customText = new u0_2(this, linkRange, checkItem);
                            comp2.f0(customText);
                        }

                        // The bit values 2, 4 and 8 of changes move to 128, 256 and 512, and
                        // everything else is masked off: changes 4 becomes 256 and changes 2
                        // becomes 128, inside the 0x180 slot that renderTags reads for this.
                        this.renderTags(onUrlMatch, (ck.l_2) customText, comp2, (changes << 6) & 896);
                        comp2.p(false);
                    } else {
                        comp2.V(728331710);
                        comp2.p(false);
                    }

                    comp2.p(false);
                } else {
                    comp2.V(728345598);
                    comp2.p(false);
                }
            }
        } else {
            comp2.Q();
        }

        x1_2 endGroupResult = comp2.r();
        if (endGroupResult != null) {
            endGroupResult.d = new a1.c0_2(ownerTag, 6, this);
        }
    }

    /**
     * Change bits: 16 or 32 from comp2.h(builder) unless the caller set 0x30, 128 or 256 from
     * comp2.h(this) unless 0x180 is set, and 4 when comp2.d or comp2.h reports the length or any
     * argument.
     */
    public final void renderTags(Object[] args, ck.l_2 builder, q0.o_2 composer, int ownerTag) {
        q0.t_2 comp2 = (q0.t_2) composer;
        comp2.X(-2083052099);
        int changes;
        if ((ownerTag & 0x30) == 0) {
            changes = (comp2.h(builder) ? 32 : 16) | ownerTag;
        } else {
            changes = ownerTag;
        }
        changes = (ownerTag & 0x180) == 0 ? changes | (comp2.h(this) ? 256 : 128) : changes;
        Integer index = args.length;
        comp2.R(index, -358305778, 0, null);
        changes |= (comp2.d(args.length) ? 4 : 0);

        for (Object arg : args) {
            changes |= (comp2.h(arg) ? 4 : 0);
        }

        comp2.p(false);
        if ((changes & 0xe) == 0) {
            changes |= 2;
        }
        // Skipping is possible only when changes & 147 equals 146. Example: ownerTag 128 with
        // nothing reported gives 16 | 128 | 2 = 146 and flag false; one reported argument gives
        // 148 and flag true.
        boolean flag = (changes & 147) != 146;
        if (comp2.N(changes & 1, flag)) {
            bl.u0_2 layoutBuilder = new bl.u0_2(2);
            layoutBuilder.d(builder);
            layoutBuilder.f(args);
            ArrayList values = layoutBuilder.a;
            Object[] result = values.toArray(new Object[values.size()]);
            // (changes & 112) == 32 means the builder slot holds 32, so the listener is rebuilt
            // for that bit as well as for this.
            boolean shouldRecompose = comp2.h(this) | ((changes & 112) == 32);
            Object traceContext = comp2.K();
            if (shouldRecompose || traceContext == q0.n_2.a) {
                traceContext = new StateObserverListener(this, builder, 1);
                comp2.f0(traceContext);
            }

            l0_2.c(result, (ck.l_2) traceContext, comp2);
        } else {
            comp2.Q();
        }

        x1_2 endGroupResult = comp2.r();
        if (endGroupResult != null) {
            endGroupResult.d = new w_2(ownerTag, 2, this, args, builder);
        }
    }

}
