package app.core2;

import android.view.View;

import androidx.fragment.app.n0_2;

import attach.AttachListener;

import events.EventListener;

import insets.FeedbackConfig2;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import lifecycle.StartListener;

import padding.InitialPadding;
import padding.ViewInsetsListener;

import temporal.TemporalAccessor;
import temporal.TemporalAccessorProvider;
import temporal.TemporalValue;

import com.bumptech.glide.manager.g_2;

public class DefaultInsetsListener
implements StartListener,
g_2,
TemporalAccessorProvider,
ViewInsetsListener,
AttachListener,
EventListener {
    public static DefaultInsetsListener instance = null;

    @Override
    public FeedbackConfig2 applyWindowInsets(View view, FeedbackConfig2 insets, InitialPadding padding) {
        int bottom = padding.bottom;
        // padding is changed in place, so reusing the same InitialPadding adds the insets a second
        // time.
        padding.bottom = insets.bottom() + bottom;
        // Direction 1 is right-to-left; there the right inset goes to start and the left inset to
        // end.
        boolean isRtl = view.getLayoutDirection() == 1;
        int left = insets.left();
        int right = insets.right();
        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }

    public float getScale(float value) {
        return 1.0f;
    }

    @Override
    public void onAttach(n0_2 activity) {
    }

    @Override
    public Object getInstance(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithmName);
        }
        return KeyPairGenerator.getInstance(algorithmName, provider);
    }

    // keeps the first and the last 512 frames of traces longer than 1024
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        // For 3000 frames this keeps frames 0 to 511 and 2488 to 2999.
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public Object query(TemporalAccessor temporalAccessor) {
        // The cast fails if the accessor's query result is not a TemporalValue.
        return (TemporalValue)((Object)temporalAccessor.query(this));
    }
}
