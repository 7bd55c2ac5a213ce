/*
 * Renders a chip from an ELKChipModel. It first builds dirty bits for model and callback from the
 * caller's changed mask, then either takes the Q() branch or passes ELKChipModelContent a
 * remembered background color and LabeledTextContent. Last, it sets a restart lambda on the scope
 * returned by r().
 */
package org.koin.generated.DefaultKy;

public abstract class ButtonComposables {
    public static final void render(final ELKChipModel model, final ck.p_2 callback, q0.o_2 composer, int changed) {
        int modelBits;
        int dirty;
        model.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.X(-528619643);
        // Bits selected by 14 belong to model. When the caller left them zero, f(model) picks 4 or
        // 2; for example, changed=0 with f true gives dirty=4.
        if ((changed & 14) == 0) {
            if (composerImpl.f(model)) {
                modelBits = 4;
            } else {
                modelBits = 2;
            }
            dirty = modelBits | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 112) == 0) {
            if (composerImpl.h(callback)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // If f and h both return false, dirty is 2|16=18, so (18 & 91)==18 and Q() runs when z()
        // is true. A 4 or 32 bit always forces the render branch.
        if ((dirty & 91) == 18 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            String title = model.title;
            // A null title becomes the empty string, so LabeledTextContent never receives null.
            if (title == null) {
                title = "";
            }
            String icon = model.icon;
            long titleColor = ColorModelUtils.rememberColor(model.titleColor, ColorMapper.INSTANCE, composerImpl);
            ELKChipModelContent.render(null, ColorModelUtils.rememberColor(model.backgroundColor, BackgroundColorMapper.INSTANCE, composerImpl), Dimens.chipSurfaceSize, 0.0f, null, null, null, null, y0.h_2.b(composerImpl, -1818351693, new LabeledTextContent(callback, model, icon, title, titleColor)), composerImpl, 100663680, 249);
        }
        q0.x1_2 scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        // The lambda captures the original changed, not the computed dirty bits.
        scope.d = new ElkContentLambda2(model, callback, changed);
    }
}
