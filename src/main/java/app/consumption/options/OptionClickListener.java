/*
 * Forwards a tap on an option row to the option adapter's listener, along with the Option bound to
 * that row.
 */
package app.consumption.options;

import android.view.View;

import com.orange.omnis.universe.care.domain.Option;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter host;
    public final Option option;

    public OptionClickListener(OptionAdapter owner, Option option) {
        this.host = owner;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        OptionAdapter adapter = this.host;
        Option option = this.option;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(option, "$option");
        // The listener is fetched from the adapter on each tap, so a listener set on the adapter
        // later still gets the click.
        adapter.getListener().onOptionClick(option);
    }
}
