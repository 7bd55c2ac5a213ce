/*
 * Turns a suggestions response into a list of AddressSuggestItem models by walking each raw entry,
 * checking it, and keeping only the ones that survive. Checks run in a fixed order: value, then
 * city, then street, then latitude and longitude together. A blank house is kept as null rather
 * than causing a drop. A null suggestions list gives Kotlin's shared empty list. If every entry is
 * rejected, the result is a fresh empty ArrayList.
 */
package address.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import ru.zenvenix.data.network.response.address.AddressSuggestedResponse;
import ru.zenvenix.data.network.response.address.AddressSuggestionsResponse;
import ru.zenvenix.utils.location.LatLong;

import app.network.mappers.ResponseMapper;

import address.AddressSuggestItem;

import kotlin.text.StringsKt;

/**
 * Maps a suggestions response to AddressSuggestItem models (suggestions.AddressSuggestion: the same six fields). Entries lacking a usable value, city,
 * street or both coordinates are dropped.
 */
public final class AddressSuggestionMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        List list;
        // The cast fails with ClassCastException if the mapper receives any other response type.
        List suggestions = ((AddressSuggestionsResponse) response).getSuggestions();
        if (suggestions != null) {
            Iterable<AddressSuggestedResponse> iterable = suggestions;
            list = new ArrayList();
            for (AddressSuggestedResponse addressSuggestedResponse : iterable) {
                AddressSuggestItem suggestion = null;
                String value = addressSuggestedResponse.getValue();
                if (value != null) {
                    // A whitespace-only value counts as missing, so "  " drops the entry just as
                    // null does.
                    if (StringsKt.isBlank(value)) {
                        value = null;
                    }
                    if (value != null) {
                        String city = addressSuggestedResponse.getCity();
                        if (city != null) {
                            String nonBlankCity = StringsKt.isBlank(city) ? null : city;
                            if (nonBlankCity != null) {
                                String street = addressSuggestedResponse.getStreet();
                                if (street != null) {
                                    String nonBlankStreet = StringsKt.isBlank(street) ? null : street;
                                    // Latitude and longitude must both be present; a single
                                    // missing coordinate drops the entry.
                                    if (nonBlankStreet != null && addressSuggestedResponse.getLatitude() != null && addressSuggestedResponse.getLongitude() != null) {
                                        // The fields are read again, so the item gets the original
                                        // strings and not trimmed copies.
                                        String addressValue = addressSuggestedResponse.getValue();
                                        String cityName = addressSuggestedResponse.getCity();
                                        String streetName = addressSuggestedResponse.getStreet();
                                        String house = addressSuggestedResponse.getHouse();
                                        String nonBlankHouse = house != null && !StringsKt.isBlank(house) ? house : null;
                                        // Distance is passed through unchecked, so it may be null.
                                        suggestion = new AddressSuggestItem(addressValue, streetName, cityName, new LatLong(addressSuggestedResponse.getLatitude().doubleValue(), addressSuggestedResponse.getLongitude().doubleValue()), nonBlankHouse, addressSuggestedResponse.getDistance());
                                    }
                                }
                            }
                        }
                    }
                }
                if (suggestion != null) {
                    list.add(suggestion);
                }
            }
        } else {
            // Entries that are present but invalid never reach this branch; only a null list does.
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
