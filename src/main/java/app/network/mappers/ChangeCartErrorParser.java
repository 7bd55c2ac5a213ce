/*
 * Parses an error response body into a ChangeCartErrorResponse by reading its text and handing it
 * to the injected Gson. The key argument is ignored. Any failure while reading or parsing returns
 * null instead of throwing.
 */
package app.network.mappers;

import com.google.gson.Gson;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ru.zenvenix.data.network.errors.ChangeCartErrorResponse;

public final class ChangeCartErrorParser implements KeyedLoader {

    @NotNull
    public final Gson gson;

    public ChangeCartErrorParser(@NotNull final Gson gson) {
        this.gson = gson;
    }

    @Nullable
    @Override
    public final Object load(final Integer key, @NotNull final ResponseBody out) {
        try {
            return gson.fromJson(out.string(), ChangeCartErrorResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
