/*
 * Builds SDK request bodies for registration, login, product views and wishlist changes, and hands
 * each one to Galvenor.INSTANCE.executeAsyncOperation with the app context. The customer events
 * read the current profile from the MutableStateFlow behind userStateSource.state. They therefore
 * send whatever profile is loaded at call time, or mostly nulls when none is. Every request is a
 * fourteen-argument OperationBodyRequest with exactly one slot filled, and the slot chosen decides
 * the kind of payload. Customers are identified by normalized phone under EXTERNAL_WEBSITE_ID_KEY,
 * and products by their id under WEBSITE_KEY.
 */
package analytics.galvenor;

import android.app.Application;
import android.content.Context;

import cloud.galvenor.mobile_sdk.Galvenor;
import cloud.galvenor.mobile_sdk.models.operation.DateOnly;
import cloud.galvenor.mobile_sdk.models.operation.Ids;
import cloud.galvenor.mobile_sdk.models.operation.Sex;
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest;
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest;
import cloud.galvenor.mobile_sdk.models.operation.request.ProductListItemRequest;
import cloud.galvenor.mobile_sdk.models.operation.request.ProductRequest;
import cloud.galvenor.mobile_sdk.models.operation.request.ViewProductRequest;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.date.format.DateFormatter;

import app.profile.Gender;
import app.profile.ProfileDomainModel;

import app.compose.ComposeHost;

import logging.DebugLog;

import kotlin.Pair;

import logging.AppLogger;

/**
 * Sends customer and product events through the Galvenor SDK asynchronously. Each event is logged
 * under the tag GALVENOR_TAG first.
 */
public final class GalvenorTracker {
    public final ConfigHolder config;
    public final Context context;
    public final ComposeHost userStateSource;

    /**
     * Each getClass() call below acts as a null check: a null argument throws NullPointerException
     * before any field is set.
     */
    public GalvenorTracker(Application application, ComposeHost userStateSource, ConfigHolder config) {
        application.getClass();
        userStateSource.getClass();
        config.getClass();
        // The Application is kept as a plain Context and passed to every SDK call.
        this.context = application;
        this.userStateSource = userStateSource;
        this.config = config;
    }

    public final void trackRegisterClient() {
        // The flow's current value is read once, without suspending. It is null when no profile is
        // loaded, and every later use below guards against that.
        ProfileDomainModel model = (ProfileDomainModel) ((MutableStateFlow) userStateSource.state).getValue();
        AppLogger logWriter = AppLogger.INSTANCE;
        logWriter.tag("GALVENOR_TAG");
        logWriter.log("MobileApp.RegisterClient " + model);
        Galvenor galvenor = Galvenor.INSTANCE;
        // The customer id pair is always sent, but its value is the normalized phone, or null when
        // there is no profile.
        Ids ids = new Ids(new Pair[]{new Pair(EXTERNAL_WEBSITE_ID_KEY, model != null ? model.getNormalizedPhone() : null)});
        DateOnly dateOnly = null;
        // Birth date is sent only if the profile has one and DateFormatter can parse it; a null
        // from the parser leaves dateOnly null rather than failing.
        if (model != null && model.getBirthDate() != null) {
            Number millis = DateFormatter.parseDateToMillis(model.getBirthDate());
            if (millis != null) {
                dateOnly = new DateOnly(millis.longValue());
            }
        }
        // MALE maps to Sex.MALE and any other non-null gender maps to Sex.FEMALE; a missing
        // profile or gender sends null.
        Sex sex = model != null && model.getGender() != null ? model.getGender() ==
                Gender.MALE ? Sex.MALE : Sex.FEMALE : null;
        // Customer data fills the fifth slot. Inside CustomerRequest, birth date, sex, first name,
        // email, phone and ids sit at positions three, four, seven, ten, eleven and twelve, so
        // reordering these arguments changes which field each value fills.
        OperationBodyRequest operationBodyRequest = new OperationBodyRequest(null, null, null, null,
                new CustomerRequest(null, null, dateOnly, sex, null, null,
                        model != null ? model.getFirstName() : null, null, null,
                        model != null ? model.getEmail() : null,
                        model != null ? model.getNormalizedPhone() : null,
                        ids,
                        null, null),
                null, null, null, null, null, null, null, null, null);
        // The operation name here is a literal, while login and the wishlist methods use the
        // static constants.
        galvenor.executeAsyncOperation(context, "MobileApp.RegisterClient", operationBodyRequest);
    }

    /**
     * Sends only the customer ids under LOGIN_OPERATION, so the request carries the same phone key
     * as trackRegisterClient and no other profile fields.
     */
    public final void trackLogin() {
        ProfileDomainModel model = (ProfileDomainModel) ((MutableStateFlow) userStateSource.state).getValue();
        AppLogger logWriter = AppLogger.INSTANCE;
        logWriter.tag("GALVENOR_TAG");
        logWriter.log(LOGIN_OPERATION + " " + model);
        Galvenor galvenor = Galvenor.INSTANCE;
        String operation = LOGIN_OPERATION;
        galvenor.executeAsyncOperation(context, operation, new OperationBodyRequest(null, null, null, null,
                new CustomerRequest(null, null, null, null, null, null, null, null, null, null, null,
                        new Ids(new Pair[]{new Pair(EXTERNAL_WEBSITE_ID_KEY, model != null ? model.getNormalizedPhone() : null)}),
                        null, null),
                null, null, null, null, null, null, null, null, null));
    }

    /**
     * An empty id returns without logging or sending anything; a null id throws
     * NullPointerException from getClass().
     */
    public final void trackViewProduct(String productId) {
        productId.getClass();
        if (!productId.equals("")) {
            String message = "MobileApp.viewProduct ".concat(productId);
            AppLogger logWriter = AppLogger.INSTANCE;
            logWriter.tag("GALVENOR_TAG");
            logWriter.log(message);
            // The view payload is the thirteenth argument, a ViewProductRequest whose second
            // argument is left null.
            Galvenor.INSTANCE.executeAsyncOperation(context, "MobileApp.viewProduct",
                    new OperationBodyRequest(null, null, null, null, null, null, null, null,
                            null, null, null, null,
                            new ViewProductRequest(
                                    new ProductRequest(
                                            new Ids(new Pair[]{
                                                    new Pair(WEBSITE_KEY, productId)
                                            })),
                                    null),
                            null));
        }
    }

    public final void trackAddToWishlist(String productId, Double price) {
        // Unlike trackViewProduct, an empty product id is still logged and sent. price is passed
        // through unchecked.
        productId.getClass();
        AppLogger logWriter = AppLogger.INSTANCE;
        logWriter.tag("GALVENOR_TAG");
        String operation = ADD_WISHLIST_OPERATION;
        logWriter.log(DebugLog.join(operation, " ", productId));
        // The add payload goes in the third slot, while trackRemoveFromWishlist puts the same
        // ProductListItemRequest shape in the ninth; the slot and the operation name are what tell
        // the two requests apart.
        Galvenor.INSTANCE.executeAsyncOperation(context, operation,
                new OperationBodyRequest(null, null,
                        new ProductListItemRequest(
                                new ProductRequest(new Ids(new Pair[]{new Pair(WEBSITE_KEY, productId)})),
                                price),
                        null, null, null, null, null, null, null, null, null, null, null));
    }

    /**
     * Mirrors trackAddToWishlist, including sending an empty id, but uses
     * REMOVE_WISHLIST_OPERATION and puts the item in the ninth slot.
     */
    public final void trackRemoveFromWishlist(String productId, Double price) {
        productId.getClass();
        AppLogger logWriter = AppLogger.INSTANCE;
        logWriter.tag("GALVENOR_TAG");
        String operation = REMOVE_WISHLIST_OPERATION;
        logWriter.log(DebugLog.join(operation, " ", productId));
        Galvenor.INSTANCE.executeAsyncOperation(context, operation,
                new OperationBodyRequest(null, null, null, null, null, null, null, null,
                        new ProductListItemRequest(
                                new ProductRequest(new Ids(new Pair[]{new Pair(WEBSITE_KEY, productId)})),
                                price),
                        null, null, null, null, null));
    }

    public static final String ADD_CART_OPERATION;

    public static final String ADD_WISHLIST_OPERATION;

    public static final String LOGIN_OPERATION;

    public static final String REMOVE_CART_OPERATION;

    public static final String REMOVE_WISHLIST_OPERATION;

    public static final String WEBSITE_KEY;

    public static final String WEBSITE_ID_KEY;

    public static final String EXTERNAL_WEBSITE_ID_KEY;

    static {
        // These strings are sent verbatim as operation names and id keys, so editing one changes
        // what every request built with it carries.
        LOGIN_OPERATION = "MobileApp.Gorzdrav.login";
        ADD_CART_OPERATION = "MobileAppGorzdrav.Add.CartList";
        REMOVE_CART_OPERATION = "MobileAppGorzdrav.Del.CartList";
        ADD_WISHLIST_OPERATION = "MobileAppGorzdrav.Add.WishList";
        REMOVE_WISHLIST_OPERATION = "MobileAppGorzdrav.Del.WishList";
        WEBSITE_ID_KEY = "gorzdravWebsiteID";
        EXTERNAL_WEBSITE_ID_KEY = "gorzdravExternalWebSiteID";
        WEBSITE_KEY = "gorzdravWebSite";
    }
}
