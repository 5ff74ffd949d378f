/*
 * Binds the number entry bottom sheet to its view model in both directions. From the model, it
 * observes msisdn, invalidMsisdnMessage and isMsisdnValid. executeBindings copies them into the
 * field's text and typeface, tilNumber's error text and hint colour, and btValidate's enabled
 * state. In the other direction, a text watcher installed on the first binding pass writes every
 * edit of etNumber back into msisdn. Each observed LiveData and the view model itself own one bit
 * of mDirtyFlags, and executeBindings updates only the views whose inputs have a set bit.
 */
package app.authentication.number;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.myorange.ocd.R;

import app.login.hack.HackAuthenticationViewModel;

import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class EnterNumberBottomSheetBindingImpl extends EnterNumberBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds all four views by their binding tags: slot 0 is the
        // root, 1 tilNumber, 2 etNumber and 3 btValidate.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 msisdn, 0x2 invalidMsisdnMessage, 0x4 isMsisdnValid, 0x8 view model replaced, 0x10
     * full rebind; each view group's mask joins its own bit with 0x8 and 0x10, for example 0x19
     * for the number text.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    // Two-way binding: pushes the typed text back into viewModel.msisdn
    private InverseBindingListener etNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit. The model's setValue then marks bit 0x1, and in the rebind
            // TextViewBindingAdapter.setText leaves the field alone because the text already
            // matches, which ends the round trip.
            String text = etNumber.getText().toString();

            HackAuthenticationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> vModelMsisdn = viewModel.msisdn;
                // With no view model or no msisdn LiveData, the typed text is simply dropped.
                if (vModelMsisdn != null) {
                    vModelMsisdn.setValue(text);
                }
            }
        }
    };

    public EnterNumberBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EnterNumberBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        this.btValidate.setTag(null);
        this.etNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tilNumber.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask, so one pass after this refreshes all views and also
            // installs the text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMsisdn((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelInvalidMsisdnMessage((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelIsMsisdnValid((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMsisdn(MutableLiveData<String> ViewModelMsisdn,
                                            int fieldId) {
        // Each of the three handlers reacts only to fieldId 0, a change of the LiveData's whole
        // value, setting its own bit and returning true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvalidMsisdnMessage(LiveData<Integer> ViewModelInvalidMsisdnMessage,
                                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMsisdnValid(LiveData<Boolean> ViewModelIsMsisdnValid,
                                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HackAuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 is the same id that setViewModel reports, so both routes update the model in the same
        // way.
        if (66 == variableId) {
            setViewModel((HackAuthenticationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock; bits set during the pass are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        HackAuthenticationViewModel viewModel = mViewModel;

        String viewModelMsisdnValue = null;
        Integer viewModelInvalidMsisdnMessageValue = null;
        boolean hasInvalidMsisdnMessage = false;
        boolean viewModelIsMsisdnValidValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelMsisdn = null;
                if (viewModel != null) {
                    viewModelMsisdn = viewModel.msisdn;
                }
                // Moves observation of slot 0 to the current model's msisdn, or stops it when the
                // model or the LiveData is null.
                updateLiveDataRegistration(0, viewModelMsisdn);

                if (viewModelMsisdn != null) {
                    viewModelMsisdnValue = viewModelMsisdn.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Integer> viewModelInvalidMsisdnMessage = null;
                if (viewModel != null) {
                    viewModelInvalidMsisdnMessage = viewModel.invalidMsisdnMessage;
                }
                updateLiveDataRegistration(1, viewModelInvalidMsisdnMessage);

                if (viewModelInvalidMsisdnMessage != null) {
                    viewModelInvalidMsisdnMessageValue = viewModelInvalidMsisdnMessage.getValue();
                }

                // safeUnbox turns a null message id into 0, so null and 0 both mean no error; for
                // example, null gives false here.
                hasInvalidMsisdnMessage = ViewDataBinding.safeUnbox(viewModelInvalidMsisdnMessageValue) != 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> viewModelIsMsisdnValid = null;
                if (viewModel != null) {
                    viewModelIsMsisdnValid = viewModel.isMsisdnValid;
                }
                updateLiveDataRegistration(2, viewModelIsMsisdnValid);

                // A missing LiveData or a null value unboxes to false, which disables btValidate.
                viewModelIsMsisdnValidValue = ViewDataBinding.safeUnbox(
                        viewModelIsMsisdnValid != null ? viewModelIsMsisdnValid.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.btValidate.setEnabled(viewModelIsMsisdnValidValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.etNumber, viewModelMsisdnValue);
            // Bold once a non-blank number has been entered
            this.etNumber.setTypeface(null,
                    viewModelMsisdnValue != null && !kotlin.text.StringsKt.isBlank(viewModelMsisdnValue) ? Typeface.BOLD : Typeface.NORMAL);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Swap the watcher tracked on the view for the new one
            TextViewBindingAdapter.setTextWatcher(this.etNumber, null, null, null, etNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null id leaves the current error text untouched, while 0 clears it and any other
            // value is used as a string resource id.
            if (viewModelInvalidMsisdnMessageValue != null) {
                if (viewModelInvalidMsisdnMessageValue.intValue() == 0) {
                    this.tilNumber.setError(null);
                } else {
                    this.tilNumber.setError(this.tilNumber.getContext().getString(viewModelInvalidMsisdnMessageValue.intValue()));
                    this.tilNumber.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(this.tilNumber.getContext(),
                            R.color.functional_red)));
                }
            }

            Context context = this.tilNumber.getContext();
            // Runs after the branch above and decides the final hint colour: red for any non-zero
            // id, otherwise the selector, including when the id is null.
            this.tilNumber.setDefaultHintTextColor(hasInvalidMsisdnMessage
                    ? ColorStateList.valueOf(ContextCompat.getColor(context, R.color.functional_red))
                    : ContextCompat.getColorStateList(context, R.color.selector_textinputlayout_hint));
        }
    }
}
