/*
 * Wraps a list item as a Kotlin Function0 so it can be handed to click helpers that take a
 * no-argument callback; invoke casts target by tag and calls that item's callback, then returns
 * Unit.
 */
package app.ui.detail;

import app.items.view.AnalogsView;
import app.items.view.AttributeView;
import app.items.view.BundleProfitableView;
import app.items.view.ListItem;
import app.items.view.OfferedProductsView;

// Runs the click callback of the bound list item; the tag selects the item type.
public final class ClickAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final int tag;

  public final ListItem target;

  public ClickAction(ListItem target, int tag)
  {
    this.tag = tag;
    this.target = target;
  }

  @Override
  public final kotlin.Unit invoke()
  {
    final int n = this.tag;
    if (n != 0) {
      if (n != 1) {
        if (n != 2) {
          if (n != 3) {
            ((OfferedProductsView) this.target).getOnMoreClicked().invoke();
          }
          else {
            ((OfferedProductsView) this.target).getOnMoreClicked().invoke();
          }
        }
        else {
          // Only tag 2 checks the type first, so a non-BundleProfitableView target does nothing;
          // the other tags cast directly and throw ClassCastException on a mismatched item.
          final BundleProfitableView bundleProfitableView = this.target instanceof BundleProfitableView ? (BundleProfitableView) this.target : null;
          if (bundleProfitableView != null) {
            bundleProfitableView.getOnClick().invoke();
          }
        }
      }
      else {
        ((AttributeView) this.target).getOnClick().invoke();
      }
    }
    else {
      ((AnalogsView) this.target).onAnalogClick.invoke();
    }
    return kotlin.Unit.INSTANCE;
  }
}
