/*
 * Click handler for one entry of a PaymentScreen option list, tied to that entry by index. kind 1
 * only tells the screen's presenter which option was chosen. kind 0 also updates the selection on
 * screen: it stores index in selectedIndex, clears the selected state of every child of
 * layoutContainer, marks the clicked view as selected and then notifies the presenter. The
 * presenter and container are read from the screen at click time and must be set, or the click
 * throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import app.modules.shared.ui.views.PaymentScreen;

public final class SelectableClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The option position passed to selectOption; it is not checked against the number of
     * children.
     */
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i3 = this.kind;
        if (i3 != 0) {
            if (i3 != 1) {
                // Any kind other than 0 or 1 raises NullPointerException.
                throw null;
            }
            PaymentScreen.PaymentPresenter presenter = ((PaymentScreen) this.target).presenter;
            if (presenter != null) {
                presenter.selectOption(this.index);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        } else {
            ((PaymentScreen) this.target).selectedIndex = this.index;
            LinearLayout linearLayout = ((PaymentScreen) this.target).layoutContainer;
            if (linearLayout != null) {
                // n is the last child index, and an empty container gives -1, which skips the
                // clearing loop. E.g. three children give n = 2, and the loop visits 0, 1 and 2.
                int n = linearLayout.getChildCount() - 1;
                if (n >= 0) {
                    int i2 = 0;
                    while (true) {
                        // The container is read again on each pass, and a null value during the
                        // loop throws through throwNpe.
                        LinearLayout linearLayout2 = ((PaymentScreen) this.target).layoutContainer;
                        if (linearLayout2 != null) {
                            View child = linearLayout2.getChildAt(i2);
                            // getChildAt returns null for an index out of range, and this check
                            // then fails with an exception that names the expression.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(child, "layoutContainer!!.getChildAt(counter)");
                            child.setSelected(false);
                            if (i2 == n) {
                                break;
                            }
                            i2++;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
                // This must come after the loop, because when the clicked view is one of the
                // children the loop would clear it again.
                view.setSelected(true);
                PaymentScreen.PaymentPresenter presenter2 = ((PaymentScreen) this.target).presenter;
                if (presenter2 != null) {
                    presenter2.selectOption(this.index);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public SelectableClickListener(int i, int i2, Object obj) {
        this.kind = i;
        this.index = i2;
        this.target = obj;
    }
}
