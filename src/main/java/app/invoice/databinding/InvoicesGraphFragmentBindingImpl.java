/*
 * Connects the invoices graph layout to its abstract binding. The static table gives indices 1 to
 * 6 to the views with ids; mapBindings fills an array of 7 in which index 0 is the root layout,
 * and the constructor passes each entry to its field. No expression here reads the view model, so
 * setViewModel only stores it and executeBindings only clears the dirty flag.
 */
package app.invoice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.invoices.ui.component.InvoicesChart;

import app.ads.format.InvoicesViewModel;

public class InvoicesGraphFragmentBindingImpl extends InvoicesGraphFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.l_invoices_header, 1);
        sViewsWithIds.put(R.id.graph_invoices, 2);
        sViewsWithIds.put(R.id.l_invoice_graph_legend, 3);
        sViewsWithIds.put(R.id.tv_alert, 4);
        sViewsWithIds.put(R.id.tv_unpaid, 5);
        sViewsWithIds.put(R.id.tv_partially_paid, 6);
    }

    public InvoicesGraphFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InvoicesGraphFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout registers no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (InvoicesChart) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The root is not among the id entries; its tag is reset to null once it has been mapped.
        this.lConsumptionInvoices.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x2 and requests a rebind, so one bindings pass runs and clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (66 == variableId) {
            setViewModel((InvoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InvoicesViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: every bit set until the first bindings pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
