/*
 * Collects unrelated callbacks in one class: window insets padding, KeyPairGenerator lookup, crash
 * stack trimming and a zone query on temporal objects. Only the insets callback has side effects,
 * and it writes both the padding object it is passed and the view's padding. The static instance
 * field starts null and the class itself never assigns it.
 */
package app.core2;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.internal.ViewUtils;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import lifecycle.StartListener;

import java.time.ZoneId;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;

public class DefaultInsetsListener
implements StartListener,
TemporalQuery,
ViewUtils.OnApplyWindowInsetsListener,
StackTraceTrimmingStrategy,
EngineWrapper {
    public static DefaultInsetsListener instance = null;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Adds the system bottom inset to the padding object it receives and changes that object
        // in place, so repeated calls with the same object accumulate.
        int bottom = padding.bottom;
        padding.bottom = insets.getSystemWindowInsetBottom() + bottom;
        // 1 is the RTL layout direction. In RTL the start edge is on the right, so with left 10
        // and right 20 the start grows by 20 and the end by 10.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;
        // Relative padding makes start and end follow the layout direction chosen above.
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    public float getScale(float value) {
        // Returns 1 whatever value is passed.
        return 1.0f;
    }

    public void onAttach(FragmentActivity activity) {
    }

    @Override
    public Object getInstance(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider search; otherwise only the given provider is
        // asked.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithmName);
        }
        return KeyPairGenerator.getInstance(algorithmName, provider);
    }

    // keeps the first and the last 512 frames of traces longer than 1024
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        // For example, with 3000 frames the result holds frames 0 to 511 followed by frames 2488
        // to 2999. Frames in the middle are dropped.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public Object queryFrom(TemporalAccessor temporalAccessor) {
        // The accessor answers its own zone query; one without a zone gives null.
        return (ZoneId)((Object)temporalAccessor.query(TemporalQueries.zoneId()));
    }
}
