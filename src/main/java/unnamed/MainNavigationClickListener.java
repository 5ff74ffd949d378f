/*
 * Click handler for WalletBaseActivity screens with two behaviours chosen by kind. 0 calls
 * onContentReady on the activity, and 1 opens MainActivity and closes the current screen. target
 * holds the activity and is cast on every click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.orange.omnis.main.ui.MainActivity;

import app.modules.screens.features.wallet.home.WalletBaseActivity;

import java.util.Objects;

public final class MainNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 raises NullPointerException.
                throw null;
            }
            WalletBaseActivity this_$iv = (WalletBaseActivity) this.target;
            // A null target fails here with NullPointerException, before the Intent is built.
            Objects.requireNonNull(this_$iv);
            Intent intent = new Intent(this_$iv, MainActivity.class);
            // Activities above an existing MainActivity are cleared. finish() then removes this
            // activity as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this_$iv.startActivity(intent);
            this_$iv.finish();
            return;
        }
        WalletBaseActivity with_newCallingActivityRequestCode = (WalletBaseActivity) this.target;
        with_newCallingActivityRequestCode.onContentReady();
    }

    public MainNavigationClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
