/*
 * Adapts either an action item view (type 0) or an overflow button (type 1) to TouchForwarder. The
 * constructor used fixes type, and each override switches on it and casts view back to that kind.
 * getPopup finds the presenter's popup, startForwarding opens it, and stopForwarding closes the
 * overflow or defers to the base class.
 */
package app.menu.wrapper;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

import app.menu.widget.ActionPopupCallback;
import app.menu.widget.OverflowButton;
import app.menu.widget.OverflowPresenter;
import app.menu.widget.TouchForwarder;

public final class ActionMenuItemWrapper extends TouchForwarder {
  
  // 0 - пункт меню ActionMenuItemView, 1 - кнопка переполнения
  public final int type;

  public final View view;

  public ActionMenuItemWrapper(ActionMenuItemView view) {
    super(view);
    type = 0;
    this.view = view;
  }

  @Override
  public final PopupHelper getPopup() {
    switch (type) {
      case 0:
        // Yields null when the callback or its presenter's action-button popup is unset.
        PopupCallback popupCallback = ((ActionMenuItemView) view).m;
        if (popupCallback != null) {
          PopupController popup = ((ActionPopupCallback) popupCallback).presenter.actionButtonPopup;
          if (popup != null) {
            return popup.getPopup();
          }
        }
        return null;
      default:
        PopupController composePopup = ((OverflowButton) view).presenter.overflowPopup;
        return composePopup == null ? null : composePopup.getPopup();
    }
  }

  @Override
  public final boolean startForwarding() {
    switch (type) {
      case 0:
        ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
        MenuItemInvoker itemInvoker = actionMenuItemView.k;
        // Forwarding starts only when invoking the item returns true and the popup found
        // afterwards is active; otherwise false is returned.
        if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.h)) {
          PopupHelper popupHelper = getPopup();
          if (popupHelper != null && popupHelper.isActive()) {
            return true;
          }
        }
        break;
      default:
        ((OverflowButton) view).presenter.showOverflow();
        return true;
    }
    return false;
  }

  @Override
  public boolean stopForwarding() {
    switch (type) {
      case 1:
        OverflowPresenter composee = ((OverflowButton) view).presenter;
        // While an open is still pending, the overflow is left alone and false is returned.
        if (composee.pendingOpenRunnable != null) {
          return false;
        }
        composee.hideOverflow();
        return true;
    }
    return super.stopForwarding();
  }

  /**
   * The second button goes to TouchForwarder, while the first is kept in view and is the one whose
   * presenter the overrides use.
   */
  public ActionMenuItemWrapper(OverflowButton composeWrapped, OverflowButton compose) {
    super(compose);
    type = 1;
    view = composeWrapped;
  }
}
