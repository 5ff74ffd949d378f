/*
 * Shows the unsubscription outcome in an ActionResultLayout: a null error gives a success state
 * with the confirmation text, and any error gives a failure state with the unknown-error text. The
 * error is a plain field, not observed data, so setError sets bit 1 of dirtyFlags and requests a
 * rebind. invalidateAll uses bit 2, and executeBindings updates the layout when either bit is set.
 */
package app.consumption.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ApiError;
import app.ui.binding2.ToolbarBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.ActionResultLayout;

public class UnsubscriptionResultBindingImpl extends UnsubscriptionResultBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1;
    @Nullable
    private final ToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;

    public UnsubscriptionResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root LinearLayout, 1 result layout, 2 toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private UnsubscriptionResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slot exists, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ActionResultLayout) bindings[1]
            );
        this.dirtyFlags = -1;
        this.lResult.setTag(null);
        this.toolbarBinding = bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 2, which lies in the 0x3 mask the pass tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is taken and cast to ApiError; other ids return false with no effect.
        if (18 == variableId) {
            setError((app.core.ApiError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setError(@Nullable app.core.ApiError Error) {
        // The field is set before the bit, so the queued pass reads the new error.
        this.mError = Error;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setError during the pass triggers another pass.
            this.dirtyFlags = 0;
        }
        app.core.ApiError error = mError;
        java.lang.String lResultResourceValue0 = null;
        boolean success = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // no error means the unsubscription succeeded
                if (error == null) {
                    success = true;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(success) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The error's key is not examined: a null error yields success and the
                // confirmation string, and every non-null error yields the same unknown-error
                // string.
                lResultResourceValue0 = ((success) ? (lResult.getResources().getString(R.string.consumption_option_management_unsubscribe_confirmation)) : (lResult.getResources().getString(R.string.consumption_option_management_unsubscribe_unknown_error)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Message and success state are set in the same pass, so they always come from the
            // same error value.
            this.lResult.setActionResultMessage(lResultResourceValue0);
            this.lResult.setActionResultSuccess(success);
        }
    }
}
