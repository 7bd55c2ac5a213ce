/*
 * Declares an abstract ViewAction subtype with no members, which TextFlagEvent extends.
 */
package app.offers;

import app.sheet.ViewAction;

public abstract class OfferResultBase extends ViewAction {}
