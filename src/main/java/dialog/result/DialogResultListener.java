/*
 * Callback that receives a badge element, whether the result succeeded, and the activity involved.
 */
package dialog.result;

import org.jetbrains.annotations.NotNull;

import app.trust.badge.TrustBadgeElement;

import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("ALL")
public interface DialogResultListener {
    void onResult(@NotNull TrustBadgeElement btn, boolean success, @NotNull AppCompatActivity dialog);
}
