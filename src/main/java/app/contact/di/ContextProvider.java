package app.contact.di;

import android.content.Context;

import app.contacts.data.ContactRepositoryImpl;

import u.a.a.a;
import u.a.a.l0;
import u.a.a.u0.j;

import z.u.b.l;
import z.u.c.i;
import z.u.c.k;

public final class ContextProvider extends k implements l {
    @Override
    public Object y(Object o) {
        u.a.a.k receiver = (j) o;
        i.f(receiver, "$receiver");
        u.a.a.l directKodein = receiver.d();
        l0 contextToken = new ContextTypeToken();
        // Each call resolves a Context and returns a new ContactRepositoryImpl built with it.
        return new ContactRepositoryImpl((Context)directKodein.a(a.a(contextToken.a), null));
    }

    /**
     * This shared instance is the one ContactModuleDefinition passes when binding the repository.
     */
    public static final ContextProvider instance = new ContextProvider();

    public ContextProvider() {
        super(1);
    }
}
