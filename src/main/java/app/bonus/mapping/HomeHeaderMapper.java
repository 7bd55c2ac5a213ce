/*
 * Maps the home screen header response into a HomeHeaderDomainModel, combining its own colors with
 * a loyalty block and an optional shipping method. The background, card background and title
 * colors use server hex values or fall back to app color resources, while the icon color stays
 * null when absent. The loyalty block goes through the static HomeHeaderLoyaltyMapper.mapLoyalty,
 * and the shipping method goes through the injected ShippingMethodMapper.
 */
package app.bonus.mapping;

import app.state4.ColorValue2;
import app.state4.HexColor;
import app.state4.ResColor;

import app.network.mappers.ResponseMapper;

import app.shipping.ShippingMethodDomainModel;
import app.ui.model.HomeHeaderDomainModel;
import app.ui.model.HomeHeaderLoyaltyDomainModel;

import shipping.ShippingMethodMapper;

import ru.zenvenix.R;
import ru.zenvenix.data.network.response.home_screen.api.HomeHeaderLoyaltyResponse;
import ru.zenvenix.data.network.response.home_screen.api.HomeHeaderResponse;
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse;

public final class HomeHeaderMapper implements ResponseMapper {
    public final HomeHeaderLoyaltyMapper loyaltyMapper;
    public final ShippingMethodMapper shippingMapper;

    /**
     * Keeps both mappers passed in. mapHeader calls shippingMapper on the instance and reaches the
     * loyalty mapping through its static method.
     */
    public HomeHeaderMapper(HomeHeaderLoyaltyMapper loyaltyMapper, ShippingMethodMapper shippingMapper) {
        this.loyaltyMapper = loyaltyMapper;
        this.shippingMapper = shippingMapper;
    }

    public HomeHeaderDomainModel mapHeader(HomeHeaderResponse headerResponse) {
        // Цвет фона
        String backgroundColorStr = headerResponse != null ? headerResponse.getBackgroundColorHEX() : null;
        ColorValue2 backgroundColor = backgroundColorStr != null
                ? new HexColor(backgroundColorStr)
                : new ResColor(R.color.home_header_default_bg);

        // Цвет фона карточки
        String cardBackgroundColorStr = headerResponse != null ? headerResponse.getCardBackgroundColorHEX() : null;
        ColorValue2 cardBackgroundColor = cardBackgroundColorStr != null
                ? new HexColor(cardBackgroundColorStr)
                : new ResColor(R.color.home_header_default_card_bg);

        // Цвет заголовка
        String titleColorStr = headerResponse != null ? headerResponse.getTitleColorHEX() : null;
        ColorValue2 titleColor = titleColorStr != null
                ? new HexColor(titleColorStr)
                : new ResColor(R.color.home_header_default_title);

        // Цвет иконки
        String iconColorStr = headerResponse != null ? headerResponse.getIconColorHEX() : null;
        HexColor iconColor = iconColorStr != null
                ? new HexColor(iconColorStr)
                : null;

        // Блок лояльности
        HomeHeaderLoyaltyResponse loyaltyResponse = headerResponse != null ? headerResponse.getLoyalty() : null;
        // mapLoyalty is called even for a null loyalty response, so the header always carries a
        // loyalty model with default colors rather than null.
        HomeHeaderLoyaltyDomainModel loyalty = HomeHeaderLoyaltyMapper.mapLoyalty(loyaltyResponse);

        // Способ доставки
        ShippingMethodDataResponse shippingMethodDataResponse = headerResponse != null ? headerResponse.getShippingMethod() : null;
        // The shipping mapper is consulted only when the response has a shipping method; otherwise
        // the field is null.
        ShippingMethodDomainModel shippingMethod = shippingMethodDataResponse != null
                ? shippingMapper.mapShippingMethod(shippingMethodDataResponse)
                : null;

        return new HomeHeaderDomainModel(backgroundColor, cardBackgroundColor, titleColor, iconColor, loyalty, shippingMethod);
    }

    @Override
    public Object toModel(Object response) {
        // Casts the untyped response. A null response yields a header with default resource
        // colors, a null icon color, a default loyalty model and no shipping method.
        return mapHeader((HomeHeaderResponse) response);
    }

}
