/*
 * Wraps a temporal object. Field checks, ranges and values come from the chronology when one is
 * set and the field is date-based, otherwise from the wrapped temporal. Queries return the stored
 * zone or resolver, delegate to the temporal, or fall back to the query itself.
 */
package datetime.format;

public final class TemporalOverride extends jk.b0_2 {
    public final fs.k_2 temporal;
    public final cs.a_2 chronology;
    public final cs.d_2 zone;
    public final bs.q resolver;

    public TemporalOverride(bs.e_2 chronology, fs.k_2 temporal, cs.d_2 zone, bs.q resolver) {
        super(false);
        this.temporal = temporal;
        this.chronology = chronology;
        this.zone = zone;
        this.resolver = resolver;
    }

    @Override
    public final Object e(fs.o_2 query) {

        // Query constants are compared by identity, so only these exact instances take the
        // shortcuts.
        if (query == fs.n_2.b) {
            return this.zone;
        }
        if (query == fs.n_2.a) {
            return this.resolver;
        }
        if (query == fs.n_2.c) {
            return this.temporal.e(query);
        }
        return query.o(this);
    }

    @Override
    public final boolean f(fs.m_2 field) {

        if (this.chronology != null && field.isDateBased()) {

            return this.chronology.f(field);
        }

        return this.temporal.f(field);
    }

    @Override
    public final fs.r_2 g(fs.m_2 field) {

        if (this.chronology != null && field.isDateBased()) {

            return this.chronology.g(field);
        }

        return this.temporal.g(field);
    }

    @Override
    public final long k(fs.m_2 field) {

        if (this.chronology != null && field.isDateBased()) {

            // The field is declared as cs.a_2, so it is cast back to the constructor's bs.e_2 type
            // to reach k.
            return ((bs.e_2) this.chronology).k(field);
        }

        return this.temporal.k(field);
    }
}
