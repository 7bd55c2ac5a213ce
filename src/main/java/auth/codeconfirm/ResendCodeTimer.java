/*
 * Countdown that drives the resend button text on the code-confirm screen, ticking once a second.
 * Each tick writes a formatted countdown into the view model's current state and pushes that state
 * back. On finish it swaps in the get-new-code text, marks resend as active, and pushes the state
 * again.
 */
package auth.codeconfirm;

import android.os.CountDownTimer;

import app.state4.FormattedText;
import app.state4.ResourceText;

import ru.zenvenix.R;

public final class ResendCodeTimer extends CountDownTimer {
  public final long totalMillis;
  public final int initialSeconds;
  public final CodeConfirmViewModel fragment;

  public ResendCodeTimer(long millis, int initialSeconds, CodeConfirmViewModel fragment) {
    super(millis, 1000L);
    this.totalMillis = millis;
    this.initialSeconds = initialSeconds;
    this.fragment = fragment;
  }

  @Override
  public final void onFinish() {
    CodeConfirmViewModel viewModel = this.fragment;

    // Sets the text on the current state, then reads it again to set the flag, and hands that same
    // object to setViewState.
    viewModel.getCurrentState().setButtonText(new ResourceText(R.string.code_confirm_get_new_code));

    CodeConfirmState codeConfirmState = viewModel.getCurrentState();
    codeConfirmState.setResendActivated(true);

    viewModel.setViewState(codeConfirmState);
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    long seconds;
    String string;
    // Only a tick reporting exactly the full duration shows initialSeconds as given; every other
    // tick is formatted from the remaining milliseconds.
    if (millisUntilFinished == this.totalMillis) {
      string = String.valueOf(this.initialSeconds);
    } else {
      // Example: 7400 ms left gives 7 seconds and the text 00:07, while 42000 ms gives 00:42.
      seconds = millisUntilFinished / 1000;
      string = (seconds < 10 ? "00:0" : "00:") + seconds;
    }

    this.fragment.getCurrentState().setButtonText(
            new FormattedText(R.string.code_confirm_get_new_code_in, new Object[]{string}));
    this.fragment.setViewState(this.fragment.getCurrentState());
  }
}
