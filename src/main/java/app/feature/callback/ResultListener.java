/*
 * Single-method callback whose onResult receives a non-null BaseActivity.
 */
package app.feature.callback;

import app.ui.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {
    void onResult(@NotNull BaseActivity activity);
}
