/*
 * One Callback class stands in for several code-confirm fragment callbacks, chosen by the index
 * given at construction. Index 0 builds injection Parameters from the fragment's navigation args.
 * Every other index sends one fixed action object to the fragment's view model and returns the
 * Unit value.
 */
package auth.codeconfirm;

import app.collections2.ArrayUtil;
import core.Unit;
import functional.Callback;
import injection.Parameters;
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment;

public final class CodeConfirmLambda implements Callback {
  /**
   * Fixed at construction, so every call to invoke on the same instance runs the same branch.
   */
  public final int index;
  public final CodeConfirmFragment fragment;

  public CodeConfirmLambda(
          CodeConfirmFragment codeConfirmFragment,
          int index) {
    this.index = index;
    this.fragment = codeConfirmFragment;
  }

  // The index selects which fragment callback this instance performs.
  @Override
  public final Object invoke() {
    int i = this.index;
    Unit unit = Unit.a;
    CodeConfirmFragment codeConfirmFragment = this.fragment;
    switch (i) {
      case 0: {
        // The value from parentViewModel is cast to CodeConfirmFragmentArgs and packed as the
        // single parameter.
        Object[] args = {(CodeConfirmFragmentArgs) codeConfirmFragment.parentViewModel.getValue()};
        return new Parameters(ArrayUtil.fromArray(args));
      }
      case 1: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(HomeFragmentBinding.a);
        return unit;
      }
      case 2: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(CheckoutCartContinuation.a);
        return unit;
      }
      case 3: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(UserAction.a);
        return unit;
      }
      case 4: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(ActionCallback.a);
        return unit;
      }
      case 5: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(ClickableLambda.a);
        return unit;
      }
      case 6: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(RatingWrapper.a);
        return unit;
      }
      // Catches every index outside 0 to 6, negatives included, so an unexpected index still
      // dispatches this action rather than failing.
      default: {
        int defaultValue = CodeConfirmFragment.DEFAULT_VALUE;
        codeConfirmFragment.getViewModel().processAction(BuyOneClickContinuation.a);
        return unit;
      }
    }
  }
}
