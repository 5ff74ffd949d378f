package app.contact.list;

import app.contacts.repository.Contact;

import e.a.a.e_2;

import z.u.b.l;
import z.u.b.p;
import z.u.c.i;
import z.u.c.k;

/**
 * Executed when the user selects a number: hides the dialog and forwards the number
 * together with the contact to the listener.
 */
public final class NumberSelectedHandler extends k implements l {
    public final Contact item;
    public final e_2 dialog;
    public final p onNumberSelected;


    /**
     * The dialog is dismissed before forwarding, so it is already gone when the listener runs. The
     * contact is the one captured at construction.
     */
    @Override
    public Object y(Object o) {
        String number = (String) o;
        i.f(number, "number");

        // hide the dialog again
        dialog.dismiss();

        // forward number and item to the listener
        onNumberSelected.w(number, item);

        return z.n.a;

    }

    public NumberSelectedHandler(Contact item, e_2 dialog, p onNumberSelected) {
        super(1);
        this.item = item;
        this.dialog = dialog;
        this.onNumberSelected = onNumberSelected;
    }
}
