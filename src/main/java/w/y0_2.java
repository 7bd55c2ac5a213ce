/*
 * A one-argument callback whose mode depends on which constructor built it: the (a1_2, float)
 * constructor sets a to 0, and the (float, ik.a_2) constructor sets a to 1. Mode 0 takes a frame
 * time and advances the a1_2 held in c by a play time measured from a recorded start and divided
 * by b. Mode 1 takes an h2.k_2 receiver and stores an h2.g_2, built from b and the ik.a_2 in c,
 * under the key h2.t_2.c. Both modes return qj.b0_2.a.
 */
package w;

import hc.t1_2;

import app.callbacks2.n1_2;

public final class y0_2 implements ck.l_2 {
    public final int a;
    public final float b;
    public final Object c;

    /**
     * Builds mode 1. The default branch of invoke casts c back to ik.a_2.
     */
    public y0_2(float b, ik.a_2 c) {
        a = 1;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke(Object o) {
        qj.b0_2 unit = qj.b0_2.a;
        Object target = c;
        float scale = b;
        // The constructors only set a to 0 or 1, and any value other than 0 takes the default
        // branch.
        switch (a) {
            case 0:
                {
                    a1_2 transition = (a1_2) target;
                    long frameTime = (Long) o;
                    boolean paused = transition.g();
                    q0.l1_2 startTime = transition.g;
                    if (!paused) {
                        // A start time of Long.MIN_VALUE means none has been recorded. The first
                        // frame that gets here becomes time zero, and the flag in transition.a.b
                        // is set to TRUE.
                        if (startTime.h() == Long.MIN_VALUE) {
                            startTime.i(frameTime);
                            ((n1_2) transition.a.b).setValue(Boolean.TRUE);
                        }
                        long playTime = frameTime - startTime.h();
                        // A scale of zero means the frame time is used as is.
                        if (scale != 0.0F) {
                            // Example: a frame time of 1,000,000 with a start of 400,000 gives
                            // 600,000, and a scale of 2 turns that into 300,000.0, which ek.b_2.b0
                            // turns back into a long.
                            playTime = ek.b_2.b0((double) playTime / scale);
                        }
                        // The play time is also written into transition.f, but only when
                        // transition.b is null.
                        if (transition.b == null) {
                            transition.f.i(playTime);
                        }
                        transition.h(playTime, scale == 0.0F);
                    }
                    return unit;
                }
            default:
                {
                    ik.a_2 range = (ik.a_2) target;
                    h2.k_2 receiver = (h2.k_2) o;
                    // t1_2.p is given b and the range, and its result is read as a Number and
                    // converted to float.
                    h2.g_2 info = new h2.g_2(((Number) t1_2.p(scale, range)).floatValue(), range);
                    h2.w_2 key = h2.t_2.c;
                    receiver.g(key, info);
                    return unit;
                }
        }
    }

    /**
     * Builds mode 0. invoke casts c back to a1_2 and its argument to Long.
     */
    public y0_2(a1_2 c, float b) {
        a = 0;
        this.c = c;
        this.b = b;
    }
}
