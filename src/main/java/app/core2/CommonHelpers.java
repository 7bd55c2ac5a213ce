package app.core2;

import dates.EpochDates;

import digest.DigestFactory;

import errors.ErrorHandler;

import events.EventListener;

import hashing.DigestWrapper;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;

import lifecycle.StartListener;

import logging.ExceptionLogger;

import app.network.mappers.ResponseMapper;

import markers.Marker;

import naming.NamedProvider;

import org.json.JSONObject;

import paths.Buffer;
import app.path.ByteString;
import app.zip.Path;

import pathutil.PathConstants;
import app.zip.PathKt;

import reporting.CoroutineHelper;

import ru.zenvenix.data.network.response.cart.CartProductsCountResponse;

import settings.Config;
import settings.ConfigFactory;
import settings.Options;
import settings.RetryPolicy;

import signing.SignatureFactory;

import support.ThrowableWrapper;

import temporal.ChronoField;
import temporal.TemporalAccessor;
import temporal.TemporalAccessorProvider;

import text.StringUtils;

/**
 * Single stateless instance that implements many small callback interfaces, one independent method
 * each.
 */
public final class CommonHelpers
implements StartListener,
NamedProvider,
DigestFactory,
TemporalAccessorProvider,
ConfigFactory,
ErrorHandler,
EventListener,
ResponseMapper,
SignatureFactory,
Marker {
    public static final CommonHelpers INSTANCE = new CommonHelpers();

    // true unless the last path segment ends with ".class" (case-insensitive)
    public static final boolean isNotClassFile(Path path) {
        Path root = PathConstants.ROOT;
        ByteString bytes = path.path;
        int slashIndex = ByteString.indexOf(bytes, PathKt.SLASH);
        if (slashIndex == -1) {
            slashIndex = ByteString.indexOf(path.path, PathKt.BACKSLASH);
        }
        if (slashIndex != -1) {
            bytes = ByteString.substring(bytes, slashIndex + 1, 0, 2);
        } else if (path.windowsDriveLetter() != null && bytes.size() == 2) {
            bytes = ByteString.DOT;
        }
        return !StringUtils.endsWith(bytes.utf8(), ".class", true);
    }

    // piecewise-linear lookup on |x| with the sign of x restored; beyond the last point the last ratio is used
    public static final float interpolate(float x, float[] xData, float[] yData) {
        float abs = Math.abs(x);
        float signum = Math.signum(x);
        // xData must be sorted ascending and not empty, and yData must be at least as long; an
        // empty xData ends up reading xData[-1].
        int index = Arrays.binarySearch(xData, abs);
        if (index >= 0) {
            return signum * yData[index];
        }
        // A miss returns -(insertionPoint) - 1, so upper becomes the first xData entry above abs:
        // xData {1,2,4} and abs 3 give -3, so upper 2 and lower 1.
        index++;
        int upper = -index;
        int lower = upper - 1;
        // Past the last point it extrapolates on the line through the origin and the last point:
        // last (4,8) and x = -5 give -10.
        if (lower >= xData.length - 1) {
            float lastX = xData[xData.length - 1];
            float lastY = yData[xData.length - 1];
            // Guards the division when the last point sits at x = 0.
            if (lastX == 0.0f) {
                return 0.0f;
            }
            return lastY / lastX * x;
        }
        float upperY;
        float upperX;
        float lowerX;
        float lowerY;
        // Below the first point it interpolates from the origin: xData {2}, yData {4} and abs 1
        // give 2.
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
        // The fraction is clamped to [0,1], and equal x values give lowerY; xData {1,2,4}, yData
        // {10,20,40} and x = -3 give -30.
        return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX))) + lowerY) * signum;
    }

    public static Config createDefaultConfig(CommonHelpers helpers) {
        // The first argument is the current time plus one hour (3,600,000 ms).
        return new Config(System.currentTimeMillis() + 3600000L, new RetryPolicy(8, 0), new Options(true, false, false), 10.0, 1.2, 60);
    }

    public static final Path toPath(String string) {
        ByteString slash = PathKt.SLASH;
        Buffer buffer = new Buffer();
        buffer.writeUtf8(string);
        return PathKt.readPath(buffer, false);
    }

    public static final Path asOkioPath(File file) {
        String separator = Path.SEPARATOR;
        String path = file.toString();
        return CommonHelpers.toPath(path);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void accept(Object obj) {
        // obj must be a Throwable; any other type throws ClassCastException before anything is
        // reported.
        CoroutineHelper.report(new ThrowableWrapper((Throwable)obj));
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object createDigest() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    @Override
    public Object getInstance(String name, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default lookup across the installed providers.
        if (provider == null) {
            return Signature.getInstance(name);
        }
        return Signature.getInstance(name, provider);
    }

    @Override
    public Config createConfigFromJson(CommonHelpers defaultConfig, JSONObject jsonObject) {
        return CommonHelpers.createDefaultConfig(defaultConfig);
    }

    @Override
    public void onEvent(long startTime, String message) {
    }

    @Override
    public Object query(TemporalAccessor accessor) {
        ChronoField field = ChronoField.EPOCH_DAY;
        // Returns null when the accessor has no epoch-day field.
        if (accessor.isSupported(field)) {
            return EpochDates.fromEpochDay(accessor.getLong(field));
        }
        return null;
    }

    @Override
    public Object toModel(Object data) {
        // data must be a CartProductsCountResponse; only its product count is kept.
        return ((CartProductsCountResponse)data).getProductsCount();
    }
}
