/*
 * Routes each analytics event to the services it belongs to by checking its type against four
 * separate interfaces, so one event can reach several. Index-holding events start an IxreNia
 * campaign and callback events stop one, in both cases only when the controller is initialized.
 * Base events become AppMetrica e-commerce events (screen views, product views, purchases, cart
 * additions and removals) with prices in RUB and a referrer built from the pending screen event,
 * and are handed to EcommerceSender. Parameterized events go to EcommerceSender as plain
 * key-and-parameters events.
 */
package analytics.ecommerce

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.IndexedPayloadEvent
import analytics.IndexedTargetEvent
import analytics.KeyValueEvent
import analytics.LocationEvent
import analytics.ParameterizedEvent
import analytics.TargetEvent
import app.callback.CallbackAdapter
import app.feedback.UxEventType
import app.feedback.IxreNiaController
import app.feedback.onCampaignStarted
import app.indexing.IndexHolder
import app.orders.OrderDomainModel
import logging.AppLogger
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen
import java.math.BigDecimal
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import product.model.ProductDomainModel
import ru.ixrenia.pub.sdk.UxFbAttributes

/**
 * Both dependencies are resolved lazily through Koin on first use, so dispatch must not run before
 * Koin can supply an IxreNiaController and a ScreenMapper.
 */
object EventDispatcher : KoinComponent {
    private val ixreNiaManager: IxreNiaController by inject()
    /**
     * Only its state is read here: state.pendingEvent supplies the screen used as the referrer of
     * product, purchase and cart events.
     */
    private val appMetrika: ScreenMapper by inject()

    private val logger = AppLogger.apply { tag("Responsive") }

    @JvmStatic
    fun dispatch(event: AnalyticsEvent) {
        // The four checks are separate ifs, not a chain, so an event that is both an IndexHolder
        // and a BaseEvent is sent to IxreNia and to AppMetrica.
        if (event is IndexHolder) {
            logger.info("Invoke IxreNia event $event")
            val manager = ixreNiaManager
            // Maps the event's index to the IxreNia campaign to start
            val campaign = when (event.index) {
                // Example: index 3 selects PURCHASE_SUCCESS_FROM_CART, and any index outside 0 to
                // 9, such as 10 or -1, falls to TALK_VIEW.
                0 -> UxEventType.ORDER_CANCEL
                1 -> UxEventType.ORDER_CANCEL_CONFIRM
                2 -> UxEventType.PURCHASE_SUCCESS_FROM_ONE_CLICK
                3 -> UxEventType.PURCHASE_SUCCESS_FROM_CART
                4 -> UxEventType.MAP_VIEW_ONE_CLICK
                5 -> UxEventType.MAP_VIEW_CHECKOUT
                6 -> UxEventType.CART_VIEW
                7 -> UxEventType.AUTH_EXIT
                8 -> UxEventType.CATALOG_VIEW
                9 -> UxEventType.PRODUCT_VIEW
                else -> UxEventType.TALK_VIEW
            }
            // No attributes are set on this object before it is passed to startCampaign.
            val attributes = UxFbAttributes()
            // Without initialization the campaign is only logged and dropped; nothing here retries
            // it later.
            if (!manager.initialized) {
                AppLogger.warn("IxreNiaManager is not inited, can't start campaign $campaign")
            } else {
                // onCampaignStarted runs in a coroutine on the manager's own scope, so
                // startCampaign below is called without waiting for it.
                manager.scope.launch { manager.onCampaignStarted(campaign) }
                AppLogger.debug("IxreNiaManager: ${IxreNiaController.getSdk().properties.entries}")
                IxreNiaController.getSdk().startCampaign(campaign.eventName, attributes)
            }
        }
        // stopCampaign takes no campaign name, so nothing from this event selects what is stopped.
        if (event is CallbackAdapter) {
            logger.info("Revoke IxreNia event $event")
            if (!ixreNiaManager.initialized) {
                AppLogger.warn("IxreNiaManager is not inited, can't stop any campaign")
            } else {
                IxreNiaController.getSdk().stopCampaign()
            }
        }
        if (event is BaseEvent) {
            logger.info("Invoke AppMetrika event $event")
            val mapper = appMetrika
            // State is read once; each branch then calls pendingEvent.get() itself, and when that
            // returns null the referrer carries a null screen.
            val state = mapper.state
            when (event) {
                is KeyValueEvent -> {
                    // Screen view: the event's name becomes the screen name and its value the
                    // search query, with an empty payload and no referrer.
                    EcommerceSender.send(
                        ECommerceEvent.showScreenEvent(
                            ECommerceScreen()
                                .setName(event.name)
                                .setSearchQuery(event.value)
                                .setPayload(emptyMap())
                        )
                    )
                }

                is LocationEvent -> {
                    val product = event.location
                    // If obtainMethod is null, availableToday.toString() yields the text "null",
                    // while available_later holds the date value, or null when either link in its
                    // chain is null.
                    val payload = mapOf(
                        "available_today" to product.obtainMethod?.availableToday.toString(),
                        "available_later" to product.obtainMethod?.availableUponRequest?.date
                    )
                    // The pending event, if any, is mapped to a screen and set as the referrer of
                    // the product view.
                    val screen = state.pendingEvent.get()?.let { ScreenMapper.toEcommerceScreen(it) }
                    val referrer = ECommerceReferrer().setScreen(screen)
                    val event = ECommerceEvent.showProductDetailsEvent(
                        ECommerceProduct(product.extId)
                            .setActualPrice(product.productInfo.actualPrice?.let {
                                // Prices are converted to Double in RUB; a missing actualPrice or
                                // oldPrice passes null to the matching setter.
                                ECommercePrice(ECommerceAmount(it.toDouble(), "RUB"))
                            }).setPayload(emptyMap())
                            .setOriginalPrice(product.productInfo.oldPrice?.let {
                                ECommercePrice(ECommerceAmount(it.toDouble(), "RUB"))
                            })
                            .setName(product.name)
                            .setPayload(payload), referrer
                    )
                    EcommerceSender.send(event)
                }

                is TargetEvent -> {
                    // This state shadows the outer one and holds the pending event itself; the one
                    // referrer built from it is attached to every cart item of every order.
                    val state = state.pendingEvent.get()
                    val screen = state?.let { ScreenMapper.toEcommerceScreen(it) }
                    val referrer = ECommerceReferrer().setScreen(screen)
                    val purchase = event.target
                    // One purchase event is sent per order in the purchase, each with its own
                    // number and item list.
                    purchase.orders.forEach { order ->
                        val product = order as OrderDomainModel
                        // Only product rows are sent; other rows (bundles) are left out.
                        val products = product.items.mapNotNull { row ->
                            val item = row as? ProductDomainModel ?: return@mapNotNull null
                            // Actual and item price fall back from crossed to base to 0.0,
                            // original price from base to 0.0, and quantity from amount to 1.
                            // Example: crossed 90, base 100 and amount null give actual 90,
                            // original 100 and quantity 1; with no price at all, both prices are
                            // 0.0.
                            val crossed = item.price?.crossed
                            val base = item.price?.base
                            ECommerceCartItem(
                                ECommerceProduct(item.extId)
                                    .setActualPrice(
                                        ECommercePrice(
                                            ECommerceAmount(
                                                crossed ?: base ?: 0.0,
                                                "RUB"
                                            )
                                        )
                                    )
                                    .setPayload(emptyMap())
                                    .setOriginalPrice(
                                        ECommercePrice(
                                            ECommerceAmount(base ?: 0.0, "RUB")
                                        )
                                    )
                                    .setName(item.name)
                                    .setPromocodes(emptyList()),
                                ECommercePrice(ECommerceAmount(crossed ?: base ?: 0.0, "RUB")),
                                BigDecimal(item.amount ?: 1)
                            ).setReferrer(referrer)
                        }
                        // Each discount entry must be a Pair whose second value is a Number, or
                        // the casts throw. Signs are dropped before summing, so seconds of -100
                        // and 50 give "150.0".
                        val totalDiscount =
                            purchase.totals.discounts.sumOf { abs(((it as Pair<*, *>).second as Number).toDouble()) }.toString()
                        val orderDiscount =
                            purchase.totals.bonuses.toString()
                        val orderTransferType =
                            purchase.deliveryMethod.toString()

                        // All three payload values come from the whole purchase rather than the
                        // order, so every order of one purchase repeats them.
                        val payload = buildMap {
                            put("total_discount", totalDiscount)
                            put("bonus_discount", orderDiscount)
                            put("receive_order_method", orderTransferType)
                        }
                        // The order's number is the order ID; the product list is empty when no
                        // row is a ProductDomainModel.
                        val ecommerceOrder = ECommerceOrder(product.number, products)
                            .setPayload(payload)

                        EcommerceSender.send(ECommerceEvent.purchaseEvent(ecommerceOrder))
                    }
                }

                is IndexedPayloadEvent -> {
                    val pendingEvent = state.pendingEvent.get()
                    val screen = pendingEvent?.let { ScreenMapper.toEcommerceScreen(it) }
                    // Cart additions and removals tag the referrer with type "button";
                    // product-view and purchase referrers get no type.
                    val referrer = ECommerceReferrer().setScreen(screen).setType("button")
                    // Fields come from event.payload: a null extId gives the product ID "", actual
                    // and item price use crossed ?: price, original price is price, and quantity
                    // is event.position, so position 2 adds a quantity of 2.
                    event.payload.run {
                        EcommerceSender.send(
                            ECommerceEvent.addCartItemEvent(
                                ECommerceCartItem(
                                    ECommerceProduct(extId ?: "")
                                        .setActualPrice(
                                            ECommercePrice(
                                                ECommerceAmount(
                                                    crossed ?: price,
                                                    "RUB"
                                                )
                                            )
                                        )
                                        .setPayload(emptyMap())
                                        .setOriginalPrice(
                                            ECommercePrice(
                                                ECommerceAmount(price, "RUB")
                                            )
                                        )
                                        .setName(name),
                                    ECommercePrice(
                                        ECommerceAmount(
                                            crossed ?: price,
                                            "RUB"
                                        )
                                    ),
                                    BigDecimal(event.position)
                                ).setReferrer(referrer)
                            )
                        )
                    }
                }

                is IndexedTargetEvent -> {
                    val pendingEvent = state.pendingEvent.get()
                    val screen = pendingEvent?.let { ScreenMapper.toEcommerceScreen(it) }
                    val referrer = ECommerceReferrer().setScreen(screen).setType("button")
                    // Actual and item price use crossed if present, else price. Quantity
                    // again comes from event.position.
                    event.target.run {
                        // Mirrors the cart-addition branch but sends removeCartItemEvent; a null
                        // extId in target again gives the product ID "".
                        EcommerceSender.send(
                            ECommerceEvent.removeCartItemEvent(
                                ECommerceCartItem(
                                    ECommerceProduct(extId ?: "")
                                        .setActualPrice(
                                            ECommercePrice(
                                                ECommerceAmount(
                                                    crossed ?: price,
                                                    "RUB"
                                                )
                                            )
                                        )
                                        .setPayload(emptyMap())
                                        .setOriginalPrice(
                                            ECommercePrice(
                                                ECommerceAmount(
                                                    price,
                                                    "RUB"
                                                )
                                            )
                                        )
                                        .setName(name),
                                    ECommercePrice(
                                        ECommerceAmount(
                                            crossed ?: price,
                                            "RUB"
                                        )
                                    ),
                                    BigDecimal(event.position)
                                ).setReferrer(referrer)
                            )
                        )
                    }

                }
            }
        }
        // The event's key and parameters are reported directly, with no referrer, currency or
        // screen added.
        if (event is ParameterizedEvent) {
            logger.info("Invoke KeyParamsEvent event $event")
            EcommerceSender.sendKeyParams(event)
        }
    }
}
