/*
 * Theme color getters written as extension-style functions on j1.t_2. Eleven getters take a
 * composer. Each one calls ComposeSupport.check with the receiver, "<this>", the composer and its
 * own key, and picks a raw long by DarkModeCheck.isDark. It converts that long through j1.i0_2.c
 * and calls p(false) on the composer just before returning. plain is the one exception: it takes
 * no composer and only null-checks its receiver.
 */
package org.koin.generated.DefaultKy;

public abstract class DefaultPaymentColors {
    public static final long active(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, -1133390046);
        // In dark mode the first literal is used and in light mode the second. The long is
        // converted once, after the choice.
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 4280595006L : 4279537451L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long accent(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, 2122611598);
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 4280756007L : 4294967295L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long background(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, -1836803914);
        // The theme is read before the receiver null check, and the check key differs from
        // surface's even though the result is the same.
        boolean isDark = DarkModeCheck.isDark(composer);
        companion.getClass();
        // Returns prebuilt constants from j1.u_2 instead of converting a literal; surface returns
        // this same pair.
        long color = isDark ? j1.u_2.f : j1.u_2.c;
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long border(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, -1982529674);
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 2164260863L : 2148009992L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long danger(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, 2131546358);
        // Unlike most getters, the dark-mode value here is the same literal that hint and
        // highlight return in dark mode.
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 4294967295L : 4278190080L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long disabled(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, -2114663946);
        // Ignores the theme: the same literal is returned in light and dark mode.
        long color = j1.i0_2.c(4294602016L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long hint(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, -1625642760);
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 4294967295L : 4283918453L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long highlight(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, 1367966932);
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 4294967295L : 4281548616L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long link(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, 1343934166);
        // Like disabled, this never consults DarkModeCheck, so the value is fixed across themes.
        long color = j1.i0_2.c(4279537451L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    public static final long pending(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, -1353407018);
        long color = j1.i0_2.c(DarkModeCheck.isDark(composer) ? 4280229663L : 4294967295L);
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }

    /**
     * The only getter without a composer, so it calls neither ComposeSupport.check nor p(false).
     */
    public static final long plain(j1.t_2 companion) {
        companion.getClass();
        return j1.i0_2.c(4284799554L);
    }

    public static final long surface(j1.t_2 companion, q0.o_2 composer) {
        ComposeSupport.check(companion, "<this>", composer, 830041900);
        boolean isDark = DarkModeCheck.isDark(composer);
        companion.getClass();
        // Same branch and constants as background, registered under a different check key.
        long color = isDark ? j1.u_2.f : j1.u_2.c;
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.p(false);
        return color;
    }
}
