/*
 * Returns a copy of the offer whose value and label come from the override stored under the
 * offer's id. When no override exists, both are passed to copyWith as null.
 */
package org.koin.generated.DefaultKy

class ApplyOverridesFunction(
    overridesByKey: LinkedHashMap<Any?, OfferOverride>
) : (ELKOfferMedium) -> ELKOfferMedium {
  val overridesByKey: Map<Any?, OfferOverride> = overridesByKey

  override fun invoke(offer: ELKOfferMedium): ELKOfferMedium {
    val offerOverride = overridesByKey[offer.id]
    return ELKOfferMedium.copyWith(offer, offerOverride?.value, offerOverride?.label, null, null, null, 535298047)
  }
}
