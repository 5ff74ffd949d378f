package app.plan.change;

import androidx.activity.OnBackPressedCallback;

public final class BackPressBlocker extends OnBackPressedCallback {

  /**
   * enabled becomes the callback's initial enabled state. Back presses are intercepted only
   * while it is enabled.
   */
  public BackPressBlocker(boolean enabled) {
    super(enabled);
  }

  // Back presses are swallowed.
  @Override
  public void handleOnBackPressed() {}
}
