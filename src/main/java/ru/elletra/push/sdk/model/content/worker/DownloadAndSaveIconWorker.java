/*
 * WorkManager worker that downloads an icon image from the URL in its input data and decodes it
 * into a bitmap. It re-encodes the bitmap as PNG, then as Base64 text, and stores that text in an
 * Icon row for the message id. A positive insert result gives success and passes the message id
 * and URL on as output data for a chained worker. A failed decode, any IOException, or an insert
 * result of zero or less ends with failure. Each stage is written to EventLogger at trace, info or
 * error level.
 */
package ru.elletra.push.sdk.model.content.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import ru.elletra.push.sdk.model.push.Icon;
import ru.elletra.push.sdk.storage.LocalCache;

import yr.CityAdapter;

import logger.EventLogger;

public class DownloadAndSaveIconWorker
        extends Worker {

    private static final String TAG = DownloadAndSaveIconWorker.class.toString();

    public final CityAdapter cacheHelper;
    /**
     * Field initializers run after the Worker constructor has stored the parameters, so
     * getInputData() already works here. A missing key leaves the field null.
     */
    public final String messageId = getInputData().getString("message-id");
    /**
     * A null or malformed URL makes new URL throw MalformedURLException, which is an IOException,
     * so the work ends in the catch branch with failure.
     */
    public final String iconImageUrl = getInputData().getString("icon-image-url");

    public DownloadAndSaveIconWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
        cacheHelper = new CityAdapter(context);
    }

    @Override
    public Result doWork() {

        Data.Builder dataBuilder
                = new Data.Builder();

        try {

            String message = "decoding stream";

            EventLogger.getInstance(getApplicationContext()).log("trace", "iconWorker", "success",
                    null, null, 1, message, messageId, "download-and-save-icon-worker");

            // The connection is wrapped by Firebase Performance instrumentation before the stream
            // is opened. The try-with-resources closes the input stream once decoding finishes,
            // even if decoding throws.
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection
                    .instrument(new URL(iconImageUrl)
                            .openConnection());
            Bitmap iconImage;
            try (InputStream in = connection.getInputStream()) {
                iconImage = BitmapFactory.decodeStream(in);
            }
            // BitmapFactory.decodeStream returns null instead of throwing when it cannot decode
            // the data. This turns that case into an IOException so it shares the logged failure
            // path below.
            if (iconImage == null) {
                throw new IOException("icon image could not be decoded");
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            iconImage.compress(Bitmap.CompressFormat.PNG, 100, stream); // PNG only supports lossless compression
            String encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

            // cacheHelper.context supplies the Context for LocalCache. The Icon stores the Base64
            // text, not the raw image bytes.
            long insertIntoCacheResult = LocalCache.getInstance(cacheHelper.context)
                    .getIconDao()
                    .insert(new Icon(
                            messageId,
                            iconImageUrl,
                            encoded));

            // Only a positive insert result counts as stored. Zero and negative values take the
            // failure branch, which returns no output data.
            if (insertIntoCacheResult > 0L) {

                EventLogger.getInstance(getApplicationContext()).log("info", "iconWorker", "success",
                        null, null, 1, "inserted into cache", messageId, "download-and-save-icon-worker");

                return Result
                        .success(dataBuilder
                                .putString("message-id", messageId)
                                .putString("icon-image-url", iconImageUrl)
                                .build());

            } else {

                EventLogger.getInstance(getApplicationContext()).log("info", "iconWorker", "success",
                        null, null, 1, "was not inserted into cache", messageId,
                        "download-and-save-icon-worker");

                return Result.failure();
            }

        } catch (IOException e) {

            EventLogger.getInstance(getApplicationContext()).log("error", "iconWorker", "error",
                    null, e.getMessage(), 1, null, messageId, "download-and-save-icon-worker");

            return Result.failure();
        }
    }
}
