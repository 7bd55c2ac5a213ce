/*
 * Provides one shared stateless instance that holds unrelated helpers. It has a float curve
 * lookup, a Signature factory that uses an optional provider, and a mapper that turns a cart count
 * response into its count. None of these reads or writes shared state, so they can be called in
 * any order.
 */
package app.core2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.data.network.response.cart.CartProductsCountResponse;

/**
 * Single stateless instance: the cart products count mapper and a few independent helpers.
 */
public final class CommonHelpers
implements ResponseMapper {
    public static final CommonHelpers INSTANCE = new CommonHelpers();

    // piecewise-linear lookup on |x| with the sign of x restored; beyond the last point the last ratio is used
    public static final float interpolate(float x, float[] xData, float[] yData) {
        float abs = Math.abs(x);
        float signum = Math.signum(x);
        // xData must be sorted ascending for binarySearch. A hit returns that exact y value, with
        // the sign of x applied.
        int index = Arrays.binarySearch(xData, abs);
        if (index >= 0) {
            return signum * yData[index];
        }
        // On a miss, binarySearch returns -(insertionPoint)-1, so adding one and negating gives
        // the first index whose x exceeds abs. For example, with xData {1,2,4} and abs 3, the
        // search returns -3, so upper is 2 and lower is 1.
        index++;
        int upper = -index;
        int lower = upper - 1;
        // abs lies past every point, so the value is extrapolated on the line through the origin
        // and the last point. Multiplying by x rather than abs keeps the sign.
        if (lower >= xData.length - 1) {
            float lastX = xData[xData.length - 1];
            float lastY = yData[xData.length - 1];
            if (lastX == 0.0f) {
                return 0.0f;
            }
            return lastY / lastX * x;
        }
        float upperY;
        float upperX;
        float lowerX;
        float lowerY;
        // abs lies below the first point, so the segment starts at the origin (0,0).
        if (lower == -1) {
            upperX = xData[0];
            upperY = yData[0];
            lowerX = 0.0f;
            lowerY = 0.0f;
        } else {
            lowerX = xData[lower];
            upperX = xData[upper];
            lowerY = yData[lower];
            upperY = yData[upper];
        }
        // Continuing the example, lowerX 2 and upperX 4 give a fraction of 0.5, so the result is
        // the midpoint of lowerY and upperY. The clamp and the equal-x guard keep the fraction
        // within 0..1 and avoid dividing by zero.
        return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX))) + lowerY) * signum;
    }

    public void onStart() {
    }

    public String getName() {
        return null;
    }

    public Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider search; otherwise only the given
        // provider is asked.
        if (provider == null) {
            return Signature.getInstance(name);
        }
        return Signature.getInstance(name, provider);
    }

    public void onEvent(long startTime, String message) {
    }

    @Override
    public Object toModel(Object data) {
        // data must be a CartProductsCountResponse, or the cast throws ClassCastException.
        return ((CartProductsCountResponse)data).getProductsCount();
    }
}
