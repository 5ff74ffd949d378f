package app.login.observer;

import app.network.ExtensionsKt;

/**
 * Runnable that makes the error indicator visible.
 */
public final class ShowFlagRunnable implements Runnable {
    /**
     * This is the [LoginViewModel]
     */
    public final LoginViewModel viewModel;

    public ShowFlagRunnable(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        final LoginViewModel viewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Only sets minLoadingTimeElapsed to true. Nothing in this runnable ever sets it back.
        ExtensionsKt.setValueOnMain(viewModel.minLoadingTimeElapsed, Boolean.TRUE);
    }
}
