package app.plan.change;

import androidx.activity.OnBackPressedCallback;

public final class LoadingDialogFragment extends OnBackPressedCallback {

  /**
   * showProgress becomes the callback's initial enabled state. Back presses are intercepted only
   * while it is enabled.
   */
  public LoadingDialogFragment(boolean showProgress) {
    super(showProgress);
  }

  // Back presses are swallowed.
  @Override
  public void handleOnBackPressed() {}
}
