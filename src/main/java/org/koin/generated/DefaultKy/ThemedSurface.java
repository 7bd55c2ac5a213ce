package org.koin.generated.DefaultKy;

public abstract class ThemedSurface {

    public static final void drawThemedSurface(int changed, int defaults, long color, q0.o_2 composer, c1.p_2 modifier) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.X(-847209246);
        // The low color bits are 6 when defaulted, otherwise 4 if changed and 2 if unchanged. A
        // value the caller already supplied in changed is kept.
        int dirty = (defaults & 1) != 0 ? changed | 6 : (changed & 14) == 0 ? (composerImpl.e(color) ? 4 : 2) | changed : changed;
        int modifierDefault = defaults & 2;
        c1.p_2 modifier2 = modifier;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.f(modifier2) ? 32 : 16;
        }
        // The body is skipped only when both parameters are known unchanged and the composer
        // allows skipping.
        if ((dirty & 91) != 18 || !composerImpl.z()) {
            if (modifierDefault != 0) {
                modifier2 = c1.m_2.a;
            }
            CardContainer.draw(modifier2, color, Dimens.ELEVATION, 0.0f, null, null, null, null, ComposableLambdaCache.lambda, composerImpl, ((dirty >> 3) & 14) | 0x6000180 | ((dirty << 3) & 112), 248);
        } else {
            composerImpl.Q();
        }
        q0.x1_2 composerImplEndRestartGroup = composerImpl.r();
        if (composerImplEndRestartGroup != null) {
            // The restart scope reruns this function with the same arguments through RowLambda.
            composerImplEndRestartGroup.d = new RowLambda(changed, defaults, color, modifier2);
        }
    }
}
