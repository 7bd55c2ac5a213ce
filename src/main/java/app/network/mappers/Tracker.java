package app.network.mappers;

import app.domain.checkout.ActualCartError409;
import app.domain.checkout.CartDomainModel;
import app.domain.checkout.Details;
import com.google.gson.Gson;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import ru.zenvenix.data.network.response.cart.ActualCartErrorDetailsResponse;
import ru.zenvenix.data.network.response.cart.ActualCartErrorResponse;

/**
 * Reads the error body of the cart's isActual check (StoreRepository.loadAndPublish): a 409 carries
 * the actual cart and the dialog texts. Any other body, or one that can't be read, gives null.
 */
public final class Tracker implements KeyedLoader {

    @NotNull public final Gson gson;
    @NotNull public final CartMapper cartMapper;

    public Tracker(@NotNull final Gson gson, @NotNull final CartMapper cartMapper) {
        this.gson = gson;
        this.cartMapper = cartMapper;
    }

    @Nullable
    @Override
    public final Object load(final Integer key, @NotNull final ResponseBody out) {
        if (key == null || key != 409) return null;
        try {
            ActualCartErrorResponse.CartError409 error = gson.fromJson(out.string(), ActualCartErrorResponse.CartError409.class);
            ActualCartErrorDetailsResponse details = error == null ? null : error.getDetails();
            if (details == null) return null;
            CartDomainModel cart = details.getActualCart() == null ? null : cartMapper.mapCart(details.getActualCart());
            return new ActualCartError409(cart, new Details(orEmpty(details.getButtonText()), orEmpty(details.getMessageText()), orEmpty(details.getTitleText())));
        } catch (Exception e) {
            return null;
        }
    }

    private static String orEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }
}
