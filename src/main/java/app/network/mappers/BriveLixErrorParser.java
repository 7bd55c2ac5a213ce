/*
 * Parses an error response body into a BriveLixErrorResponse by reading its text and handing it to
 * the injected Gson. The key argument is ignored. Any failure while reading or parsing returns
 * null instead of throwing.
 */
package app.network.mappers;

import com.google.gson.Gson;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixErrorResponse;

public final class BriveLixErrorParser implements KeyedLoader {

    @NotNull public final Gson gson;

    public BriveLixErrorParser(@NotNull final Gson gson) {
        this.gson = gson;
    }

    @Nullable
    @Override
    public final Object load(final Integer key, @NotNull final ResponseBody out) {
        try {
            return gson.fromJson(out.string(), BriveLixErrorResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
