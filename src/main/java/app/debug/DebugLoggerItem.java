/*
 * Menu entry whose intent opens DebugLoggerActivity, with its title and icon taken from resources
 * passed to IntentMenuFeature.
 */
package app.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orange.myorange.logger.DebugLoggerActivity;
import com.orange.myorange.ocd.R;

import app.ui.components.menu.IntentMenuFeature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLoggerItem extends IntentMenuFeature {

    public DebugLoggerItem() {
        // Passes a title string, an icon drawable, an empty string and true to IntentMenuFeature,
        // in that order.
        super(R.string.debug_logger_title, R.drawable.ic_assistance, "", true);
    }

    @Override
    public @Nullable Intent createIntent(
            @NotNull final Context context,
            @NotNull final Bundle arguments) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        // The Intent names only the target activity; no extras are added here.
        return new Intent(context, DebugLoggerActivity.class);
    }
}
