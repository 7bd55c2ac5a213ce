/*
 * Table from ShippingMethodResponse ordinals to switch branch numbers: DELIVERY maps to 1, PICKUP
 * to 2, and any other constant stays 0.
 */
package app.domain.checkout;

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse;

public abstract class ShippingMethodSwitchMapping {
  // Branch index for each shipping method, used by switches over ShippingMethodResponse.
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[ShippingMethodResponse.values().length];
    // Catching NoSuchFieldError lets the table still load if a constant is absent from the enum at
    // run time, leaving that slot at 0.
    try {
      mapping[ShippingMethodResponse.DELIVERY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ShippingMethodResponse.PICKUP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
