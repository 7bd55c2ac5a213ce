package org.koin.generated.DefaultKy

internal suspend fun OfferCollectCoroutine(
    offers: DataSourceHolder,
    flagHide: q0.e1_2<Any?>,
) {
    // A null or non-ELKRoot value makes this cast throw.
    offers.dispatch(DataUpdate(flagHide.value as ELKRoot))
}
