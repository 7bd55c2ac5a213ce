package app.ui.detail;

import app.items.view.AnalogsView;
import app.items.view.AttributeView;
import app.items.view.BundleProfitableView;
import app.items.view.ListItem;
import app.items.view.OfferedProductsView;

// Runs the click callback of the bound list item; the tag selects the item type.
public final class ClickAction implements ck.a_2 {
  public final int tag;

  public final ListItem target;

  public ClickAction(ListItem target, int tag)
  {
    this.tag = tag;
    this.target = target;
  }

  @Override
  public final Object invoke()
  {
    // Tag 0 expects an AnalogsView, 1 an AttributeView, and any value above 2 an
    // OfferedProductsView. A target of another type throws ClassCastException. Only tag 2 accepts
    // another type, and then the click does nothing.
    final int n = this.tag;
    if (n != 0) {
      if (n != 1) {
        if (n != 2) {
          if (n != 3) {
            ((OfferedProductsView) this.target).onMoreClicked.invoke();
          }
          else {
            ((OfferedProductsView) this.target).onMoreClicked.invoke();
          }
        }
        else {
          final BundleProfitableView bundleProfitableView = this.target instanceof BundleProfitableView ? (BundleProfitableView) this.target : null;
          if (bundleProfitableView != null) {
            bundleProfitableView.onClick.invoke();
          }
        }
      }
      else {
        ((AttributeView) this.target).onClick.invoke();
      }
    }
    else {
      ((AnalogsView) this.target).onAnalogClick.invoke();
    }
    return qj.b0_2.a;
  }
}
