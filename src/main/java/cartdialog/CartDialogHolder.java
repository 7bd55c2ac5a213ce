/*
 * Keeps the context and CartEffectHandler for a cart bottom-sheet dialog. The dialog and presenter
 * fields stay null until something assigns them.
 */
package cartdialog;

import android.content.Context;

import app.paging.DefaultCallback;
import app.cart.CartEffectHandler;
import ui.binding.MultiLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CartDialogHolder {
	public final Context context;
	public final CartEffectHandler host;
	public BottomSheetDialog dialog;
	public MultiLayoutBinding presenter;

	/**
	 * The callback argument is accepted but not kept.
	 */
	public CartDialogHolder(Context context, CartEffectHandler host, DefaultCallback callback) {
		this.context = context;
		this.host = host;
	}
}
