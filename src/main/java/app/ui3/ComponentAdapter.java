/*
 * Bundles many unrelated adapters into one class: the int kind fixed at construction picks a role,
 * and target holds the object that role works on. Each method casts target to the type its role
 * expects without checking, so calling a method meant for another kind throws ClassCastException;
 * among the methods only i, z and toString switch on kind themselves. The visitor-style methods
 * either return null or funnel into E, which wraps target as an l1_2 presenter, while the r_2
 * builder methods return this after at most a null check of their argument. The rest forward to
 * menus, a handler that opens the next menu entry after a delay, a bottom-sheet callback, canvas
 * transforms, a scale step, a route-retrying loop or a lock.
 */
package app.ui3;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hc.t1_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kb.i_2;

import km.n_2;

import app.menu.wrapper.e0_2;
import app.menu.wrapper.k_2;
import app.menu.wrapper.m_2;
import app.menu.wrapper.x_2;

import mk.f0_2;
import mk.l0_2;
import mk.l1_2;
import mk.o0_2;
import mk.t_2;

import n.c2;
import n.i2_2;
import n.j2_2;
import n.v2_2;
import n.w0_2;
import n.z2_2;

import app.font.y_2;

import nn.g_2;
import nn.o_2;
import nn.p_2;
import nn.q;

import qj.b0_2;

import sk.j;
import sk.j0_2;
import sk.l_2;
import sk.r_2;
import sk.s_2;
import sk.w_2;

import view.coroutine.u_2;
import view.coroutine.v1_2;

import vk.a0_2;
import vk.c0_2;
import vk.i0_2;
import vk.k0_2;
import vk.q0_2;
import vk.v_2;
import vk.z_2;

import app.core2.h_2;

public class ComponentAdapter implements n_2, c2, u_2, l_2, x_2, k_2, w0_2, n9.a_2, r_2, g_2, j0_2 {
    /**
     * Set once by a constructor and never changed; it decides which of the casts below the target
     * can satisfy.
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor used, and it is left null by the (int, boolean)
     * constructor.
     */
    public Object target;

    /**
     * Kind 21 picks y_2 on API 28 and above, otherwise h_2(12); 24 and 26 have their own targets;
     * any other value, such as 5, falls to default and gets a p_2 built over mn.d_2.l, since
     * switch matching ignores where default is written.
     */
    public ComponentAdapter(int elementPredicate) {
        this.kind = elementPredicate;
        switch (elementPredicate) {
            case 21:
                this.target = Build.VERSION.SDK_INT >= 28 ? new y_2() : new h_2(12);
                return;
            default:
                TimeUnit unit = TimeUnit.MINUTES;
                unit.getClass();
                mn.d_2 timer = mn.d_2.l;
                // The getClass calls throw NullPointerException if the static value is null,
                // before p_2 is built.
                timer.getClass();
                p_2 queue = new p_2(timer);
                this.target = queue;
                return;
            case 24:
                this.target = ne.a_2.e;
                return;
            case 26:
                this.target = new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Forwards to E, so the result is an mk.l_2 and target must be an l1_2.
     */
    @Override
    public Object A(k0_2 scheduleOptionItem, Object obj) {
        return E(scheduleOptionItem, obj);
    }

    private void onMenuModeChange(m_2 baseMviFragment) {
    }

    @Override
    public Object D(vk.g_2 viewModelFactory2, Object obj) {
        return null;
    }

    /**
     * obj must be a b0_2 or null, otherwise the cast throws ClassCastException before the wrapper
     * is built.
     */
    @Override
    public Object E(s_2 cartContinuation, Object obj) {
        b0_2 data = (b0_2) obj;
        return new mk.l_2((l1_2) this.target, cartContinuation);
    }

    /**
     * Chooses one of eight wrapper classes from the g flag and the count worked out below, each
     * built from the target presenter and the property; for example g false, T() empty, u set and
     * v set gives 2 and returns l0_2.
     */
    @Override
    public Object I(i0_2 bundlesTitle, Object obj) {
        b0_2 info = (b0_2) obj;
        l1_2 presenter = (l1_2) this.target;
        // Throws NullPointerException on a null property before T() is reached.
        bundlesTitle.getClass();
        // -1 for a non-empty T() list, otherwise how many of u and v are set
        int valueMethod = bundlesTitle.T().isEmpty() ? (bundlesTitle.u != null ? 1 : 0) + (bundlesTitle.v != null ? 1 : 0) : -1;
        if (bundlesTitle.g) {
            if (valueMethod == -1) {
                return new t_2(presenter, bundlesTitle);
            }
            if (valueMethod == 0) {
                return new mk.n_2(presenter, bundlesTitle);
            }
            if (valueMethod == 1) {
                return new mk.p_2(presenter, bundlesTitle);
            }
            if (valueMethod == 2) {
                return new mk.r_2(presenter, bundlesTitle);
            }
        } else {
            if (valueMethod == -1) {
                return new o0_2(presenter, bundlesTitle);
            }
            if (valueMethod == 0) {
                return new f0_2(presenter, bundlesTitle);
            }
            if (valueMethod == 1) {
                return new mk.i0_2(presenter, bundlesTitle);
            }
            if (valueMethod == 2) {
                return new l0_2(presenter, bundlesTitle);
            }
        }
        // Reached only when none of the four values above matched, after which null is returned.
        i_2.m(bundlesTitle, "Unsupported property: ");
        return null;
    }

    @Override
    public Object J(vk.i_2 descriptor, Object obj) {
        return null;
    }

    /**
     * Same delegation as A: the result is always E's mk.l_2.
     */
    @Override
    public Object K(vk.j0_2 articleDetailsArgs, Object obj) {
        return E(articleDetailsArgs, obj);
    }

    @Override
    public Object f(vk.j descriptor, Object obj) {
        return E(descriptor, obj);
    }

    @Override
    public Object h(vk.x_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object o(v_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object w(q0_2 descriptor, Object obj) {
        return null;
    }

    // Shrinks the size by the insets and moves the origin to (left, top).
    public void adjustBounds(float left, float top, float right, float bottom) {
        jn.t_2 drawContext = (jn.t_2) this.target;
        j1.r_2 canvas = drawContext.y();
        float width = Float.intBitsToFloat((int) (drawContext.D() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (drawContext.D() & 4294967295L)) - (bottom + top);
        // Repacks the new width and height in the same high and low layout D() uses, so O can read
        // it back.
        long size = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
        // A negative or NaN dimension fails the >= 0 test, and the message is then passed to
        // j1.b0_2.a.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            j1.b0_2.a("Width and height must be greater than or equal to zero");
        }
        // The size is stored before the canvas origin moves, so both describe the same inset area.
        drawContext.O(size);
        canvas.n(left, top);
    }

    @Override
    public s_2 build() {
        return (nm.c_2) this.target;
    }

    /**
     * Only kind 18 acts, forwarding to the ActionMenuView's v when it is set; every other kind
     * does nothing.
     */
    @Override
    public void i(m_2 baseMviFragment) {
        k_2 bitmapLruCache;
        switch (this.kind) {
            case 18:
                ActionMenuView actionMenuView = (ActionMenuView) this.target;
                if (actionMenuView.v == null) {
                    return;
                }
                bitmapLruCache = actionMenuView.v;
                bitmapLruCache.i(baseMviFragment);
                return;
            default:
                return;
        }
    }

    /**
     * For kind 18 the toolbar's G gets the item first and I's callback only when G declines; any
     * other kind asks the j2_2's d listener, returning false when it is null.
     */
    @Override
    public boolean z(m_2 baseMviFragment, MenuItem menuItem) {
        boolean z = false;
        switch (this.kind) {
            case 18:
                ActionMenuView actionMenuView = (ActionMenuView) this.target;
                n.o_2 checkItem = actionMenuView.A;
                if (checkItem != null) {
                    v2_2 screenshotHolder = (v2_2) checkItem;
                    boolean invokeMenuItem = screenshotHolder.a.G.a(menuItem);
                    Toolbar toolbar = screenshotHolder.a;
                    if (invokeMenuItem) {
                        z = true;
                    } else {
                        z2_2 scheduleSource = toolbar.I;
                        if (scheduleSource != null) {
                            z = ((i.j0_2) scheduleSource).a.b.onMenuItemSelected(0, menuItem);
                        }
                    }
                    if (z) {
                        z = true;
                    }
                }
                return z;
            default:
                i2_2 screenFactoryHolder = ((j2_2) this.target).d;
                if (screenFactoryHolder != null) {
                    return screenFactoryHolder.onMenuItemClick(menuItem);
                }
                return false;
        }
    }

    // Tries planned routes until one connects; failures are collected until no routes remain.
    @Override
    public o_2 a() {
        try {
            IOException ioe = null;
            while (!((q) this.target).k.p) {
                try {
                    nn.t_2 result = ((q) this.target).b();
                    if (!result.d()) {
                        nn.s_2 requestFollowUp = result.e();
                        if (requestFollowUp.b == null && requestFollowUp.c == null) {
                            // When e() yields neither a next plan nor an error, g() is tried as a
                            // second way to get one.
                            requestFollowUp = result.g();
                        }
                        nn.t_2 next = requestFollowUp.b;
                        Throwable e2 = requestFollowUp.c;
                        if (e2 != null) {
                            throw e2;
                        }
                        if (next != null) {
                            ((q) this.target).p.addFirst(next);
                            continue;
                        }
                    }
                    return result.a();
                } catch (IOException e) {
                    // The first IOException is kept and later ones are attached to it through
                    // un.g_2.g, so the thrown exception carries every failure.
                    if (ioe == null) {
                        ioe = e;
                    } else {
                        un.g_2.g(ioe, e);
                    }
                    // a(null) returning false means no route is left, which ends the loop with the
                    // collected exception.
                    if (!((q) this.target).a(null)) {
                        throw ioe;
                    }
                }
            }
            // Reached only when k.p is true; after ac.c_2.l is called, null is returned.
            ac.c_2.l("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions, including the one thrown inside the loop, leave unchanged
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public q g() {
        return (q) this.target;
    }

    // Does nothing once the maximum scale is reached, unless zooming out.
    public void scaleAt(float scaleFactor, float focusX, float focusY) {
        n8.n_2 attacher = (n8.n_2) this.target;
        // With d() at 3 and e at 3 a factor of 1.2 is skipped but 0.8 is applied; a() runs only
        // after a scale was posted.
        if (attacher.d() < attacher.e || scaleFactor < 1.0f) {
            attacher.m.postScale(scaleFactor, scaleFactor, focusX, focusY);
            attacher.a();
        }
    }

    public void translate(float left, float top) {
        ((jn.t_2) this.target).y().n(left, top);
    }

    // Scales around the pivot packed into a long as x (high bits) and y (low bits).
    public void transformAroundPivot(float scaleX, float scaleY, long pivot) {
        j1.r_2 canvas = ((jn.t_2) this.target).y();
        canvas.n(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
        canvas.b(scaleX, scaleY);
        canvas.n(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    @Override
    public String toString() {
        // Kind 29 prints the target followed by the keys of the map t1_2.F reads from j; other
        // kinds use Object's text.
        switch (this.kind) {
            case 29:
                kl.o_2 checkItem = (kl.o_2) this.target;
                return checkItem + ": " + ((Map) t1_2.F(checkItem.j, kl.o_2.n[0])).keySet();
            default:
                return super.toString();
        }
    }

    @Override
    public Object u(z_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object q(c0_2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object r(Object obj, a0_2 catalogAdsEvent) {
        return null;
    }

    /**
     * Clears every pending message first, then finds the entry whose b is this menu and posts
     * m.e_2 200 ms later, tagged with the menu as token; with three entries and a match at index 2
     * the next entry is null.
     */
    @Override
    public void c(m_2 baseMviFragment, m.o_2 checkItem) {
        m.g_2 viewModelFactory2 = (m.g_2) this.target;
        Handler handler = viewModelFactory2.f;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = viewModelFactory2.h;
        int size = arrayList.size();
        m.f_2 instance = null;
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (baseMviFragment == ((m.f_2) arrayList.get(index)).b) {
                break;
            }
            index++;
        }
        // A menu missing from h posts nothing.
        if (index == -1) {
            return;
        }
        int i2 = index + 1;
        if (i2 < arrayList.size()) {
            instance = (m.f_2) arrayList.get(i2);
        }
        handler.postAtTime(new m.e_2(this, instance, checkItem, baseMviFragment, 0), baseMviFragment, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Returns false for the presenter's own c menu; other menus must be e0_2, since their A.a is
     * stored in y before the callback e decides.
     */
    @Override
    public boolean l(m_2 baseMviFragment) {
        n.l_2 menuPresenter = (n.l_2) this.target;
        if (baseMviFragment == menuPresenter.c) {
            return false;
        }
        menuPresenter.y = ((e0_2) baseMviFragment).A.a;
        x_2 callback = menuPresenter.e;
        if (callback != null) {
            return callback.l(baseMviFragment);
        }
        return false;
    }

    /**
     * Drops the previous m9.d_2 from the behavior's Y list, builds one from i and the new insets,
     * applies it to the window and adds it once; the insets are returned unchanged.
     */
    @Override
    public v1_2 k0(View view, v1_2 feedbackConfig2) {
        m9.e_2 bottomSheetDialog = (m9.e_2) this.target;
        m9.d_2 callback = bottomSheetDialog.n;
        if (callback != null) {
            bottomSheetDialog.f.Y.remove(callback);
        }
        bottomSheetDialog.n = new m9.d_2(bottomSheetDialog.i, feedbackConfig2);
        bottomSheetDialog.n.e(bottomSheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.f;
        m9.d_2 newCallback = bottomSheetDialog.n;
        ArrayList arrayList = bottomSheetBehavior.Y;
        if (!arrayList.contains(newCallback)) {
            arrayList.add(newCallback);
        }
        return feedbackConfig2;
    }

    /**
     * For e0_2 menus z.k().c(false) runs before the callback e is told, and the callback is
     * skipped when e is null.
     */
    @Override
    public void b(m_2 baseMviFragment, boolean allMenusAreClosing) {
        if (baseMviFragment instanceof e0_2) {
            ((e0_2) baseMviFragment).z.k().c(false);
        }
        x_2 callback = ((n.l_2) this.target).e;
        if (callback != null) {
            callback.b(baseMviFragment, allMenusAreClosing);
        }
    }

    /**
     * Uses the menu as the token, so it cancels exactly what c posted for that menu.
     */
    @Override
    public void p(m_2 baseMviFragment, MenuItem menuItem) {
        ((m.g_2) this.target).f.removeCallbacksAndMessages(baseMviFragment);
    }

    @Override
    public void B(int i) {
    }

    @Override
    public void M(int i) {
    }

    @Override
    public void N(int i, float offset) {
    }

    /**
     * target must be a ReentrantLock, and each lock must be matched by one unlock on the same
     * thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.target).unlock();
    }

    public ComponentAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * flag is ignored and target stays null, so any method that casts target would fail.
     */
    public ComponentAdapter(int kind, boolean flag) {
        this.kind = kind;
    }

    public ComponentAdapter(TextView textView) {
        this.kind = 4;
        this.target = new k4.h_2(textView);
    }

    public ComponentAdapter(cg.b_2 fileStorage) {
        this.kind = 7;
        fileStorage.getClass();
        this.target = fileStorage;
    }

    /**
     * Zero core threads, no practical upper limit, a 60 second idle timeout and a SynchronousQueue
     * mean each task either reuses an idle thread or starts a new one.
     */
    public ComponentAdapter(kn.f_2 smilesListener) {
        this.kind = 16;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        BlockingQueue<Runnable> blockingQueue = new SynchronousQueue<>();
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, blockingQueue, smilesListener);
    }

    /**
     * d must be a File, used as the parent directory of the fixed file name.
     */
    public ComponentAdapter(kc.b_2 componentBundle) {
        this.kind = 13;
        this.target = new File((File) componentBundle.d, "com.crashlytics.settings.json");
    }

    public ComponentAdapter(l1_2 articlePresenter) {
        this.kind = 15;
        articlePresenter.getClass();
        this.target = articlePresenter;
    }

    public ComponentAdapter(EditText editText) {
        this.kind = 3;
        this.target = new k4.a_2(editText);
    }

    /**
     * Every builder method returns this, so chained calls all act on the same instance.
     */
    @Override
    public r_2 H(w_2 source) {
        return this;
    }

    @Override
    public r_2 C() {
        return this;
    }

    @Override
    public r_2 e(j callHandler) {
        callHandler.getClass();
        return this;
    }

    @Override
    public r_2 v(lm.w_2 foldingCondition) {
        foldingCondition.getClass();
        return this;
    }

    @Override
    public r_2 L(vl.e_2 mapCondition) {
        mapCondition.getClass();
        return this;
    }

    @Override
    public r_2 m(tk.h_2 callHandler) {
        callHandler.getClass();
        return this;
    }

    @Override
    public r_2 j(gl.o_2 mapCondition) {
        mapCondition.getClass();
        return this;
    }

    /**
     * throw null raises NullPointerException, so 0 is rejected and any other value passes.
     */
    @Override
    public r_2 k(int i) {
        if (i == 0) {
            throw null;
        }
        return this;
    }

    @Override
    public r_2 y(v_2 orderCondition) {
        return this;
    }

    @Override
    public r_2 d(List handlers) {
        return this;
    }

    @Override
    public r_2 G() {
        return this;
    }

    @Override
    public r_2 O() {
        return this;
    }

    @Override
    public r_2 n() {
        return this;
    }

    @Override
    public r_2 s() {
        return this;
    }

    @Override
    public r_2 t() {
        return this;
    }

    @Override
    public r_2 x() {
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
