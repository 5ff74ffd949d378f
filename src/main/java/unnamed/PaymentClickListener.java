/*
 * Click handler for PaymentScreen that passes a fixed option index to the screen's presenter.
 * kinds 0 and 1 both select option 0, and kind 2 selects option 1. Every branch reads the
 * presenter at click time, so it must be set before the view is clicked or the click throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.modules.shared.ui.views.PaymentScreen;

public final class PaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i3 = this.kind;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    // Any kind outside 0 to 2 raises NullPointerException.
                    throw null;
                }
                PaymentScreen.PaymentPresenter presenter = ((PaymentScreen) this.target).presenter;
                if (presenter != null) {
                    presenter.selectOption(1);
                    return;
                } else {
                    // throwNpe always throws NullPointerException; the throw null after it only
                    // ends the branch for the compiler.
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            }
            PaymentScreen.PaymentPresenter presenter2 = ((PaymentScreen) this.target).presenter;
            if (presenter2 != null) {
                presenter2.selectOption(0);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
        PaymentScreen.PaymentPresenter presenter3 = ((PaymentScreen) this.target).presenter;
        if (presenter3 != null) {
            presenter3.selectOption(0);
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    public PaymentClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
