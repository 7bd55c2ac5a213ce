/*
 * Parent of the delivery map actions; it adds nothing to ViewAction.
 */
package deliveryaddress;

import app.sheet.ViewAction;

public abstract class DeliveryBaseAction extends ViewAction {
}
