/*
 * Converts each value collected from a flow and forwards the result to a downstream collector,
 * with the conversion chosen by an integer dispatchId that is fixed when the object is built.
 * Every emit casts the incoming value to the type its branch expects, so a value of the wrong type
 * throws ClassCastException. Some branches map the value, some drop it by returning without
 * emitting, and some do both. Any id outside 0 to 24 falls through to a query-length filter, and
 * the secondary constructor always selects branch 21.
 */
package app.paging

import app.cards.CardEditorState
import app.dispatch.SwitchDispatcher2
import app.domain.checkout.Cart
import app.map.StoreContent
import app.network2.ErrorResult
import app.network2.StatusCodeProvider
import app.network2.SuccessResult
import app.onboarding2.NoOpStrategy
import app.onboarding2.OnboardingState
import app.session.UserSessionRepository
import app.store.StoresDomainModel
import banners.BannersDomainModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json
import region.selection.RegionRepository
import app.source.ResultListFlow
import ru.zenvenix.domain.shipping_method.RegionDomainModel
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity

/**
 * Only the downstream collector and dispatchId are stored, both fixed at construction, so every
 * value passed to emit goes through the same branch.
 */
class ConvertingCollector(
    val downstream: FlowCollector<Any?>,
    val dispatchId: Int,
) : FlowCollector<Any?> {

    // The source flow is not kept; this collector always runs branch 21.
    constructor(downstream: FlowCollector<Any?>, source: ResultListFlow) : this(downstream, 21)

    private suspend fun emitFiltered(value: Any?) {
        // Casts the value to a5.h2_2 and passes it, with a newly built a5.h_2(2, 5, null), to
        // a5.g0_2.c; whatever that call returns is emitted unchanged.
        val pagingData = a5.g0_2.c(value as a5.h2_2, a5.h_2(2, 5, null))
        downstream.emit(pagingData)
    }

    override suspend fun emit(value: Any?) {
        // Every branch ends in return, and a branch that returns without calling downstream.emit
        // drops the value, so downstream receives nothing for it rather than a null.
        when (dispatchId) {
            0 -> {
                val multicasted = value as a5.t0_2
                // Wraps the value's b.e flow with onStart and onCompletion hooks that both receive
                // the same value, and packs it with a.b, a.c and a SwitchDispatcher2 set to branch
                // 1.
                downstream.emit(
                    a5.h2_2(
                        multicasted.b.e.onStart(a5.r0_2(0, multicasted, null)).onCompletion(a5.s0_2(multicasted, null)),
                        multicasted.a.b,
                        multicasted.a.c,
                        SwitchDispatcher2(multicasted, 1),
                    )
                )
                return
            }
            1 -> {
                val second = (value as Pair<*, *>).second
                // A pair whose second element is null is dropped, and the first element is never
                // forwarded.
                if (second != null) {
                    downstream.emit(second)
                    return
                }
                return
            }
            2 -> {
                // Emits false for null, empty or whitespace-only text: "  " gives false and "a"
                // gives true.
                val text = value as String?
                downstream.emit(!(text == null || text.isBlank()))
                return
            }
            3 -> {
                val result = value as StatusCodeProvider
                // Any result that is not SuccessResult becomes an empty list, and so does a
                // success whose data is null, so downstream always receives a list.
                val items: List<*>? = if (result is SuccessResult) {
                        result.data as List<*>?
                    } else {
                        null
                    }
                downstream.emit(items ?: emptyList<Any?>())
                return
            }
            4 -> {
                val state = value as d4.f1_2
                // A d4.v0_2 state rethrows its stored throwable b to whoever called emit.
                if (state is d4.v0_2) {
                    throw state.b
                }
                // Only d4.d_2 reaches the emit; the three other listed types raise
                // IllegalStateException through error, and any other type raises
                // NoWhenBranchMatchedException.
                if (state !is d4.d_2) {
                    if (state !is d4.j0_2 && state !is d4.h1_2
                        && state !is d4.u0_2
                    ) {
                        throw NoWhenBranchMatchedException()
                    }
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                downstream.emit(state.b)
                return
            }
            5 -> {
                val result = value as StatusCodeProvider
                val banner: BannersDomainModel?
                if (result is SuccessResult) {
                    banner = result.data as BannersDomainModel?
                } else if (result is ErrorResult) {
                    x30.d_2.a.b(result.message)
                    banner = null
                } else {
                    throw NoWhenBranchMatchedException()
                }
                if (banner != null) {
                    downstream.emit(banner)
                    return
                }
                return
            }
            6 -> {
                // A null cart forwards null instead of being dropped.
                val cart = value as Cart?
                downstream.emit(if (cart != null) cart.payment.method else null)
                return
            }
            7 -> {
                // A null state still emits a Pair holding two nulls.
                val cardEditorState = value as CardEditorState?
                downstream.emit(
                    Pair(
                        if (cardEditorState != null) cardEditorState.isEditMode else null,
                        if (cardEditorState != null) cardEditorState.selectedCardId else null
                    )
                )
                return
            }
            8 -> {
                val queryString = value as String
                // Only non-empty strings pass, so whitespace such as " " is still forwarded.
                if (queryString.length > 0) {
                    downstream.emit(queryString)
                    return
                }
                return
            }
            9 -> {
                // Every value, null included, is forwarded after being embedded in the text passed
                // to x30.d_2.a.a.
                val storeId = value as String?
                x30.d_2.a.a("selectedStoreFlow emission, value = $storeId")
                downstream.emit(storeId)
                return
            }
            10 -> {
                downstream.emit(StoreContent(value as List<*>))
                return
            }
            11 -> {
                // Dropped when either the model or its stores list is null.
                val storesDomainModel = value as StoresDomainModel?
                val stores: List<*>? = if (storesDomainModel != null) {
                        storesDomainModel.stores
                    } else {
                        null
                    }
                if (stores != null) {
                    downstream.emit(stores)
                    return
                }
                return
            }
            12 -> {
                downstream.emit((value as CharSequence).toString())
                return
            }
            13 -> {
                val list = value as List<*>
                // Presized to the input size, and order is kept; any element that is not a
                // MedicineReminderMedicineEntity makes the cast throw partway through.
                val arrayList = ArrayList<Any?>(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    arrayList.add(com.bumptech.glide.d_2.Z(iterator.next() as MedicineReminderMedicineEntity))
                }
                downstream.emit(arrayList)
                return
            }
            14 -> {
                // Strings shorter than three characters are dropped: "ab" is skipped and "abc" is
                // forwarded.
                if ((value as String).length >= 3) {
                    downstream.emit(value)
                    return
                }
                return
            }
            15 -> {
                // Empty lists are dropped; otherwise the same list instance is forwarded.
                if (!(value as List<*>).isEmpty()) {
                    downstream.emit(value)
                    return
                }
                return
            }
            16 -> {
                // Only values that are NoOpStrategy pass, and null and every other state are
                // dropped.
                if (value as OnboardingState? is NoOpStrategy) {
                    downstream.emit(value)
                    return
                }
                return
            }
            17 -> {
                // Forwards the value read under accessTokenKey as it is, with no cast or default.
                downstream.emit((value as h4.a_2).c(UserSessionRepository.accessTokenKey))
                return
            }
            18 -> {
                val preferences = value as h4.a_2
                // A missing entry becomes 0, while text that is not a valid integer makes toInt
                // throw NumberFormatException.
                val countText = preferences.c(UserSessionRepository.bonusProgramOfferCountKey) as String?
                downstream.emit(if (countText != null) countText.toInt() else 0)
                return
            }
            19 -> {
                downstream.emit((value as h4.a_2).c(UserSessionRepository.refreshTokenKey))
                return
            }
            20 -> {
                val storedRegion = (value as h4.a_2).c(UserSessionRepository.userRegionKey)
                val regionJson = storedRegion as String?
                var region: RegionDomainModel
                // Falls back to RegionRepository.defaultRegion both when nothing is stored and
                // when the JSON decodes to null, such as the text "null"; malformed JSON makes
                // decodeFromString throw.
                if (regionJson != null) {
                    region = Json.decodeFromString<RegionDomainModel?>(regionJson) ?: RegionRepository.defaultRegion
                } else {
                    region = RegionRepository.defaultRegion
                }
                downstream.emit(region)
                return
            }
            21 -> {
                val result = value as StatusCodeProvider
                // Unlike branch 3, an ErrorResult's message is passed to x30.d_2.a.b before the
                // empty list is emitted, and an unknown result type throws.
                val items: List<*> = if (result is SuccessResult) {
                        result.data as List<*>? ?: emptyList<Any?>()
                    } else if (result is ErrorResult) {
                        val error = result as ErrorResult
                        x30.d_2.a.b(error.message)
                        emptyList<Any?>()
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                downstream.emit(items)
                return
            }
            22 -> {
                val packedSize = (value as i1.e_2).a
                // A packed value equal to that exact constant maps to e7.f_2.c; otherwise both
                // i1.e_2.d and i1.e_2.b must be at least 0.5, or nothing is emitted.
                val size = if (packedSize == 9205357640488583168L) {
                        e7.f_2.c
                    } else if (i1.e_2.d(packedSize) >= 0.5 && i1.e_2.b(packedSize) >= 0.5) {
                        val width = i1.e_2.d(packedSize)
                        val height = i1.e_2.b(packedSize)
                        // An infinite or NaN side becomes e7.b_2.a, while a finite one is passed
                        // through ek.b_2.a0 and wrapped in e7.a_2.
                        val widthDimension = if (width.isInfinite() || width.isNaN())
                                e7.b_2.a
                            else
                                e7.a_2(ek.b_2.a0(i1.e_2.d(packedSize)))
                        val heightDimension = if (height.isInfinite() || height.isNaN())
                                e7.b_2.a
                            else
                                e7.a_2(ek.b_2.a0(i1.e_2.b(packedSize)))
                        e7.f_2(widthDimension, heightDimension)
                    } else {
                        null
                    }
                if (size != null) {
                    downstream.emit(size)
                    return
                }
                return
            }
            23 -> {
                val packedConstraints = (value as w2.a_2).a
                // The low two bits choose a shift: 0 gives offset 0, 1 gives 2, 2 gives 3 and 3
                // gives 5.
                val low = (3L and packedConstraints).toInt()
                val offset = ((low and 2) shr 1) * 3 + ((low and 1) shl 1)
                // The first field takes offset + 13 bits starting at bit 33, and the second takes
                // 18 - offset bits starting at bit offset + 46; with offset 2 that is 15 bits from
                // bit 33 and 16 bits from bit 48.
                val widthBits = (packedConstraints shr 33).toInt() and ((1 shl (offset + 13)) - 1)
                var size: e7.f_2? = null
                // No size when either packed maximum decodes to zero
                val isZero = widthBits - 1 == 0 ||
                    (((1 shl (18 - offset)) - 1) and (packedConstraints shr (offset + 46)).toInt()) - 1 == 0
                if (!isZero) {
                    // Each side uses e7.b_2.a when its check returns false, and otherwise wraps
                    // the value read for that side in e7.a_2.
                    val hasWidth = w2.a_2.d(packedConstraints)
                    size = e7.f_2(
                        if (hasWidth) {
                            e7.a_2(w2.a_2.h(packedConstraints))
                        } else {
                            e7.b_2.a
                        },
                        if (w2.a_2.c(packedConstraints)) {
                            e7.a_2(w2.a_2.g(packedConstraints))
                        } else {
                            e7.b_2.a
                        },
                    )
                }
                if (size != null) {
                    downstream.emit(size)
                    return
                }
                return
            }
            24 -> {
                emitFiltered(value)
                return
            }
            else -> {
                // Any id not listed, such as 25 or -1, forwards strings of three or more
                // characters as well as blank ones: "" and "  " pass, while "ab" is dropped.
                val query = value as String
                if (query.length >= 3 || query.isBlank()) {
                    downstream.emit(value)
                    return
                }
                return
            }
        }
    }
}
