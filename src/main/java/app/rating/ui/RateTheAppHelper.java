package app.rating.ui;

import android.content.Context;

import app.ui.prompt.PromptCallback;

public final class RateTheAppHelper {

    // Substitutes the default of every argument whose bit is set in mask, then delegates.
    public static void showRateDialog(PromptCallback promptCallback, Context context, Boolean bool, kotlin.jvm.functions.Function0 action, boolean flag, int mask, Object marker) {
        // Bit 2 gives a null bool, bit 4 a null action and bit 8 a false flag. For example, mask 6
        // passes null, null and flag as given.
        promptCallback.show(context, (mask & 2) != 0 ? null : bool, (mask & 4) != 0 ? null : action, (mask & 8) != 0 ? false : flag);
    }

}
