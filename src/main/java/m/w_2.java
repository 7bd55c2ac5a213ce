/*
 * Builds and configures a menu popup anchored to a view. a() creates the popup on first use and
 * caches it until c() drops it and calls the dismiss listener. It picks g_2 when the screen's
 * smaller real side reaches the cascading-menu minimum width and d0_2 otherwise, then hands the
 * popup the menu, the listener, the anchor, h, the icon flag and f. Fields set before that first
 * call reach the popup, and after it only setForceShowIcon is forwarded.
 */
package m;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R$dimen;

public class w_2 {
    public boolean g;
    public x_2 h;
    public u_2 i;
    public PopupWindow.OnDismissListener j;
    public int f = 8388611;
    public final v_2 k = new v_2(this);
    public final Context a;
    public final m_2 b;
    public View e;
    public final boolean c;
    public final int d;

    public w_2(Context context, m_2 menuBuilder, View anchorView, boolean overflowOnly, int style, int anchorInsetsMode) {
        this.a = context;
        this.b = menuBuilder;
        this.e = anchorView;
        this.c = overflowOnly;
        this.d = style;
    }

    public final u_2 a() {
        if (this.i == null) {
            u_2 menuPopup;
            Context context = this.a;
            Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // The smaller side of the real display size is compared, so rotating the screen does
            // not change which popup is chosen.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R$dimen.abc_cascading_menus_min_smallest_width)) {
                g_2 menuPopup2 = new g_2(context, this.e, this.d, this.c);
                menuPopup = menuPopup2;
            } else {
                d0_2 menuPopup3 = new d0_2(this.a, this.b, this.e, this.d, this.c);
                menuPopup = menuPopup3;
            }
            menuPopup.n(this.b);
            menuPopup.s(this.k);
            menuPopup.p(this.e);
            menuPopup.f(this.h);
            menuPopup.setForceShowIcon(this.g);
            menuPopup.q(this.f);
            this.i = menuPopup;
        }
        return this.i;
    }

    public final boolean b() {
        c0_2 popup = this.i;
        // Returns false when no popup has been built yet, and does not build one.
        return popup != null && popup.a();
    }

    public void c() {
        this.i = null;
        PopupWindow.OnDismissListener onDismissListener = this.j;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void d(int x, int y, boolean useOffsets, boolean showTitle) {
        u_2 popup = a();
        popup.t(showTitle);
        if (useOffsets) {
            // When the absolute gravity's low three bits equal 5, x is moved left by the anchor's
            // width before it is applied.
            if ((Gravity.getAbsoluteGravity(this.f, this.e.getLayoutDirection()) & 7) == 5) {
                x -= this.e.getWidth();
            }
            popup.r(x);
            popup.u(y);
            // epicenter is a 48dp square centered on the given point
            int halfSize = (int) (this.a.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            // With density 2.0 and the point (100, 200), halfSize is 48 and the rect runs from
            // (52, 152) to (148, 248).
            popup.a = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.g();
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.g = forceShowIcon;
        // An existing popup is updated at once, and a popup built later picks up the flag in a().
        u_2 menuPopup = this.i;
        if (menuPopup != null) {
            menuPopup.setForceShowIcon(forceShowIcon);
        }
    }
}
