/*
 * Dialog callback for TopupOMIdenticalTransactionActivity that passes the user's answer about an
 * identical transaction to the activity's static submitIdenticalTransaction. kind picks the
 * answer, and target is the activity that receives it.
 */
package unnamed;

import com.orange.omnis.topup.cynovo.ui.TopupOMIdenticalTransactionActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * kind 0 submits true and stays on the screen. kind 1 submits false and then returns to main. The
 * argument must be a MaterialDialog.
 */
public final class TopupIdenticalTransactionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * Stored as Object and cast to TopupOMIdenticalTransactionActivity on every call, so any other
     * type throws ClassCastException.
     */
    public final Object target;

    @Override
    public final Object invoke(Object it) {
        // Every branch that returns gives Unit, the no-value result expected from a Function1
        // callback.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int size = this.kind;
        if (size != 0) {
            if (size != 1) {
                // Any kind other than 0 or 1 raises NullPointerException.
                throw null;
            }
            // A null dialog fails here, before any choice is submitted.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
            TopupOMIdenticalTransactionActivity.submitIdenticalTransaction((TopupOMIdenticalTransactionActivity) this.target, false);
            ((TopupOMIdenticalTransactionActivity) this.target).returnToMain();
            return unit;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        TopupOMIdenticalTransactionActivity.submitIdenticalTransaction((TopupOMIdenticalTransactionActivity) this.target, true);
        return unit;
    }

    public TopupIdenticalTransactionLambda(int i, Object obj) {
        // Arity 1, matching Function1.invoke.
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
