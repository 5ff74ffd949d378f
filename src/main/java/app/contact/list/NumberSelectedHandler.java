package app.contact.list;

import app.contacts.repository.Contact;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Executed when the user selects a number: hides the dialog and forwards the number
 * together with the contact to the listener.
 */
public final class NumberSelectedHandler extends Lambda implements Function1 {
    public final Contact item;
    public final MaterialDialog dialog;
    public final Function2<? super String, ? super Contact, Unit> onNumberSelected;


    /**
     * The dialog is dismissed before forwarding, so it is already gone when the listener runs. The
     * contact is the one captured at construction.
     */
    @Override
    public Object invoke(Object o) {
        String number = (String) o;
        Intrinsics.checkNotNullParameter(number, "number");

        // hide the dialog again
        dialog.dismiss();

        // forward number and item to the listener
        onNumberSelected.invoke(number, item);

        return Unit.INSTANCE;

    }

    public NumberSelectedHandler(Contact item, MaterialDialog dialog, Function2<? super String, ? super Contact, Unit> onNumberSelected) {
        super(1);
        this.item = item;
        this.dialog = dialog;
        this.onNumberSelected = onNumberSelected;
    }
}
