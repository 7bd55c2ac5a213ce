/*
 * Estimates a velocity from timed samples. a writes each sample into a 20-slot ring buffer, with e
 * at the newest. b walks back from the newest sample and collects values with negative ages. It
 * stops at the first sample more than 100 older than the newest or more than 40 from its
 * comparison sample. If at least c samples were collected, b computes a rate either with b0_2.p0
 * or with an accumulated-work sum, multiplies it by 1000 and clamps it to the maximum given.
 */
package w1;

import jk.b0_2;

import tn.e_2;

public final class c_2 {
    public int e;
    public final boolean a;
    public final b_2 b;
    public final int c;
    public final DataPointAtTime[] d;
    public final float[] f;
    public final float[] g;
    public final float[] h;

    public c_2(boolean a, b_2 b) {
        this.a = a;
        this.b = b;
        // A true flag with Lsq2 calls e_2.o, and if that returns, throw null raises
        // NullPointerException.
        if (a && b.equals(b_2.Lsq2)) {
            e_2.o("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Ordinal 0 needs at least 3 samples before b gives a non-zero result, and ordinal 1 needs
        // 2. Any other ordinal calls e_2.c and throws.
        int ordinal = b.ordinal();
        int minSamples;
        if (ordinal != 0) {
            if (ordinal != 1) {
                e_2.c();
                throw null;
            }
            minSamples = 2;
        } else {
            minSamples = 3;
        }
        c = minSamples;
        // The 20-entry arrays match the ring size used in a and b. h receives the output of
        // b0_2.p0.
        d = new DataPointAtTime[20];
        f = new float[20];
        g = new float[20];
        h = new float[3];
    }

    // Stores the sample in a ring buffer of 20 entries, reusing existing entries.
    public final void a(long time, float value) {
        // e starts at 0, so the first sample lands in slot 1. Example: with e at 19, the next
        // sample goes to slot 0.
        int index = (e + 1) % 20;
        e = index;
        DataPointAtTime[] samples = this.d;
        DataPointAtTime sample = samples[index];
        if (sample == null) {
            DataPointAtTime created = new DataPointAtTime();
            created.time = time;
            created.dataPoint = value;
            samples[index] = created;
            return;
        }
        sample.time = time;
        sample.dataPoint = value;
    }

    public final float b(float maximumVelocity) {
        float velocity = 0.0F;
        // Zero, negative and NaN maximums are passed to y1.a_2.b, and the method continues only if
        // that call returns.
        if (!(maximumVelocity > 0.0F)) {
            y1.a_2.b("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int index = this.e;
        DataPointAtTime[] samples = this.d;
        DataPointAtTime newest = samples[index];
        // If nothing has been stored at slot e, the velocity stays 0.
        if (newest != null) {
            int count = 0;
            DataPointAtTime previous = newest;
            b_2 strategy;
            float[] values;
            float[] ages;
            boolean differential;
            // Walk backwards from the newest sample while samples are recent and close together.
            do {
                DataPointAtTime sample = samples[index];
                differential = this.a;
                strategy = b;
                values = this.f;
                ages = this.g;
                if (sample == null) {
                    break;
                }
                long newestTime = newest.time;
                long sampleTime = sample.time;
                // Example: a newest sample at 1,000 and a sample at 950 give an age of 50, which
                // is stored as -50.
                float age = newestTime - sampleTime;
                float gap = Math.abs(sampleTime - previous.time);
                // With a strategy other than Lsq2 and no flag, each gap is measured from the
                // newest sample. Otherwise it is measured from the sample visited just before.
                previous = strategy != b_2.Lsq2 && !differential ? newest : sample;
                // Example: for neighbour gaps with samples at 1,000, 980 and 900, the gap of 80
                // stops the walk with a count of 2.
                if (age > 100.0F || gap > 40.0F) {
                    break;
                }
                values[count] = sample.dataPoint;
                ages[count] = -age;
                // Moves back one slot and wraps from 0 to 19.
                index = (index == 0 ? 20 : index) - 1;
            } while (++count < 20);
            if (count >= c) {
                int ordinal = strategy.ordinal();
                float result;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        e_2.c();
                        return 0.0F;
                    }
                    // Walks from the oldest collected sample to the newest and skips pairs with
                    // equal ages, so it never divides by zero.
                    int last = count - 1;
                    float previousAge = ages[last];
                    int position = last;
                    float work = 0.0F;
                    while (position > 0) {
                        int next = position - 1;
                        float nextAge = ages[next];
                        if (previousAge != nextAge) {
                            float currentVelocity =
                                    (differential ? -values[next] : values[position] - values[next])
                                            / (previousAge - nextAge);
                            // Subtracts the velocity already implied by work,
                            // sign(work)·√(2|work|). Only the first pair's contribution is halved.
                            float velocityChange =
                                    currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                            work += Math.abs(currentVelocity) * velocityChange;
                            if (position == last) {
                                work *= 0.5F;
                            }
                        }
                        position--;
                        previousAge = nextAge;
                    }
                    // Example: a work of 8 gives √16 = 4, and a work of -8 gives -4.
                    result = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2);
                } else {
                    result = 0.0F;
                    try {
                        float[] coefficients = this.h;
                        // If p0 throws IllegalArgumentException, the result stays 0.
                        b0_2.p0(ages, values, count, coefficients);
                        result = coefficients[1];
                    } catch (IllegalArgumentException ignored) {}
                }
                // Example: a rate of 0.5 becomes 500.
                velocity = result * 1000;
            } else {
                velocity = 0.0F;
            }
        }
        if (velocity == 0.0F || Float.isNaN(velocity)) {
            velocity = 0.0F;
        } else {
            // Clamp to [-maximumVelocity, maximumVelocity].
            if (velocity > 0.0F) {
                if (!(velocity > maximumVelocity)) {
                    maximumVelocity = velocity;
                }
            } else {
                maximumVelocity = -maximumVelocity;
                if (!(velocity < maximumVelocity)) {
                    return velocity;
                }
            }
            velocity = maximumVelocity;
        }
        return velocity;
    }

    /**
     * Uses Lsq2 with the flag off.
     */
    public c_2() {
        this(false, b_2.Lsq2);
    }

    /**
     * Whatever the argument, uses Impulse with the flag on.
     */
    public c_2(int ignored) {
        this(true, b_2.Impulse);
    }
}
