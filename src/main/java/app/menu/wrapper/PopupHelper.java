/*
 * Popup contract; ActionMenuItemWrapper uses isActive to decide whether forwarding began.
 */
package app.menu.wrapper;

import app.menu.widget.PopupListView;

public interface PopupHelper {
  boolean isActive();

  void dismiss();

  void refresh();

  PopupListView getMenuPresenter();
}
