/*
 * Lists the order screen's buttons, each tied to the string resource that holds its label.
 */
package app.actions;

import ru.zenvenix.R;

public enum OrderButtonType {
	PAY(R.string.order_details_screen_pay_order_button_text),
	CANCEL_ORDER(R.string.order_details_screen_cancel_order_button_text),
	REPEAT_ORDER(R.string.order_details_screen_extend_repeat_order_button_text),
	PROLONGATE_ORDER(R.string.order_details_screen_extend_shelf_order_time_button_text);

	/**
	 * Android string resource id supplied by each constant.
	 */
	public final int textRes;

	private OrderButtonType(final int textRes) {
		this.textRes = textRes;
	}
}
