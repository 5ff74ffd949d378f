package app.login.hack;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.orange.myorange.ocd.R;

import java.util.List;
import java.util.Objects;

import app.util.StringUtils;

/**
 * Shows the view model's msisdns as a single-choice list with a validate button.
 * MsisdnSelectedHandler receives the selection.
 */
public final class ShowNumberListListener implements View.OnClickListener {
    public final HackAuthenticationFragment fragment;

    public ShowNumberListListener(HackAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        HackAuthenticationFragment this$0 = fragment;
        z.y.k<Object>[] $$delegatedProperties = HackAuthenticationFragment.$$delegatedProperties;
        z.u.c.i.f(this$0, "this$0");
        e.a.a.g whichButton = e.a.a.g.POSITIVE;
        Context context = this$0.J();
        // Without a context no dialog is created.
        if (context != null) {
            e.a.a.e_2 dialog = new e.a.a.e_2(context, new e.a.a.h.c(e.a.a.c.WRAP_CONTENT));
            e.a.a.e_2.h(dialog, R.string.authentication_hack_select_number, null, 2);
            List<String> numbers = this$0.getViewModel().msisdns;
            MsisdnSelectedHandler handler = new MsisdnSelectedHandler(this$0);
            z.u.c.i.g(dialog, "$this$listItemsSingleChoice");
            z.u.c.i.g("listItemsSingleChoice", "method");
            // A null list throws IllegalArgumentException. An empty list passes this check and
            // shows no items.
            if (numbers == null) {
                throw new IllegalArgumentException(StringUtils.concat("listItemsSingleChoice", ": You must specify a resource ID or literal value"));
            }
            // If the dialog already has a list adapter, that adapter is reused by swapping in the
            // items and handler, so no second list is added.
            if (e.a.a.f.k(dialog) != null) {
                Log.w("MaterialDialogs", "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
                z.u.c.i.g(dialog, "$this$updateListItemsSingleChoice");
                z.u.c.i.g("updateListItemsSingleChoice", "method");
                RecyclerView.e_2 adapter = e.a.a.f.k(dialog);
                // A reused adapter must be single-choice, otherwise IllegalStateException is
                // thrown.
                if (!(adapter instanceof e.a.a.k.a.d)) {
                    throw new IllegalStateException("updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog.".toString());
                }
                e.a.a.k.a.d singleChoiceAdapter = (e.a.a.k.a.d) adapter;
                Objects.requireNonNull(singleChoiceAdapter);
                z.u.c.i.g(numbers, "items");
                singleChoiceAdapter.f_3 = numbers;
                singleChoiceAdapter.h_2 = handler;
                singleChoiceAdapter.a_4.b();
            } else {
                z.u.c.i.g(dialog, "$this$setActionButtonEnabled");
                z.u.c.i.g(whichButton, "which");
                // The positive button is disabled before the list is attached.
                e.a.a.f.j(dialog, whichButton).setEnabled(false);
                e.a.a.k.a.d singleChoiceAdapter = new e.a.a.k.a.d(dialog, numbers, null, -1, true, handler);
                z.u.c.i.g(dialog, "$this$customListAdapter");
                z.u.c.i.g(singleChoiceAdapter, "adapter");
                DialogContentLayout contentLayout = dialog.i_2.getContentLayout();
                Objects.requireNonNull(contentLayout);
                z.u.c.i.g(dialog, "dialog");
                z.u.c.i.g(singleChoiceAdapter, "adapter");
                // The recycler view is inflated and added only once per content layout. Later
                // calls reuse it.
                if (contentLayout.f_3 == null) {
                    DialogRecyclerView recyclerView = (DialogRecyclerView) e.a.a.f.r(contentLayout, R.layout.md_dialog_stub_recyclerview, contentLayout);
                    Objects.requireNonNull(recyclerView);
                    z.u.c.i.g(dialog, "dialog");
                    recyclerView.K0 = new e.a.a.k.a.c(dialog);
                    recyclerView.setLayoutManager(new LinearLayoutManager(dialog.o));
                    contentLayout.f_3 = recyclerView;
                    contentLayout.addView(recyclerView);
                }
                RecyclerView recyclerView = contentLayout.f_3;
                if (recyclerView != null) {
                    recyclerView.setAdapter(singleChoiceAdapter);
                }
            }
            // whichButton is POSITIVE, so the validate label and text style go to the same button
            // that was disabled above.
            e.a.a.e_2.f(dialog, R.string.authentication_hack_validate, null, null, 6);
            DialogActionButton button = e.a.a.f.j(dialog, whichButton);
            z.u.c.i.f(button, "<this>");
            z.u.c.i.f(context, "context");
            // setTextAppearance(int) exists only from API 23. Older versions need the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT < 23) {
                button.setTextAppearance(context, R.style.OmnisTextAppearance_Button);
            } else {
                button.setTextAppearance(R.style.OmnisTextAppearance_Button);
            }
            dialog.show();
        }
    }
}
