/*
 * Renders the result of an emergency service subscription: a success or failure message with an
 * info line, the setup fee amount and unit, the validity text, the creation date, and a button
 * that toggles a details section. It observes three LiveData from the view model in slots 0 to 2
 * (the service, the outcome error and the details flag) and records their changes as bits 1, 2 and
 * 4 in dirtyFlags. Bit 8 marks a new view model and bit 16 a full refresh. executeBindings tests
 * masks of these bits to recompute only the values whose inputs changed. It also sets bits 32 to
 * 1024 during the pass to record which branch a derived value took.
 */
package app.consumption.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.care.consumption.emergency.subscription.SubscriptionResultViewModel;
import app.care.plans.model.BalanceKind;
import app.core.ApiError;
import app.ui.binding.TextViewDateKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.domain.DomainUnit;
import com.orange.omnis.domain.Quantity;
import com.orange.omnis.ui.component.ActionResultLayout;
import com.orange.omnis.ui.component.BalanceValueLayout;
import com.orange.omnis.universe.care.domain.EmergencyService;

import java.util.Date;

public class EmergencySubscriptionResultBindingImpl extends EmergencySubscriptionResultBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views looked up by id rather than by binding tag, mapped to slots 8 to 11 of the bindings
     * array.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ToolbarBinding toolbarBinding;
    private final Group detailsGroup;
    private final Group validityGroup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider1, 8);
        viewsWithIds.put(R.id.tv_details_title, 9);
        viewsWithIds.put(R.id.divider2, 10);
        viewsWithIds.put(R.id.tv_validity_title, 11);
    }

    public EmergencySubscriptionResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 5 and 6 are the details and validity groups, 7 is the
        // toolbar, and 8 to 11 are the views listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private EmergencySubscriptionResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observed LiveData slots.
        super(bindingComponent, root, 3
                , (View) bindings[8]
                , (View) bindings[10]
                , (ActionResultLayout) bindings[1]
                , (BalanceValueLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
        );
        // -1 marks everything pending until invalidateAll narrows it to 16.
        this.dirtyFlags = -1;
        this.lResult.setTag(null);
        this.lVolume.setTag(null);
        this.toolbarBinding = bindings[7] != null ? ToolbarBinding.bind((View) bindings[7]) : null;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsGroup = (Group) bindings[5];
        this.detailsGroup.setTag(null);
        this.validityGroup = (Group) bindings[6];
        this.validityGroup.setTag(null);
        this.tvDetailsDate.setTag(null);
        this.tvValidity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // Slot 0 goes to the service handler, 1 to the error handler and 2 to the details
            // handler; any other slot is ignored.
            return localFieldId != 1 ? localFieldId != 2 ? false : onChangeViewModelAreDetailsDisplayed((LiveData) object, fieldId) : onChangeViewModelError((LiveData) object, fieldId);
        }
        return onChangeViewModelEmergencyService((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelEmergencyService(LiveData<EmergencyService> liveData, int fieldId) {
        // Only fieldId 0 marks a change; bit 1 lies in masks 25, 27 and 29, so the fee, the
        // messages and the validity are recomputed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelError(LiveData<ApiError> liveData, int fieldId) {
        // Bit 2 is picked up by masks 26 and 27, which redo the success state and the message
        // texts.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelAreDetailsDisplayed(LiveData<Boolean> liveData, int fieldId) {
        // Bit 4 is picked up by masks 28 and 29, which redo the button text, the details group and
        // the validity visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy and clear under the lock, so changes arriving mid-pass start a new pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionResultViewModel viewModel = this.mViewModel;
        // The fee value stays 0.0 when there is no service or no setup fee.
        double d = 0.0d;
        LiveData<EmergencyService> serviceData;
        EmergencyService service;
        ApiError error;
        String validity;
        String volumeUnit;
        BalanceKind balanceKind;
        boolean success;
        Date date;
        boolean detailsDisplayed;
        String secondaryButtonText;
        // 31 covers all five input bits; if none is set, nothing is computed.
        if ((flags & 31) != 0) {
            // 27 means service, error, view model or full refresh, which are the inputs of the
            // fee, the balance kind and the result state.
            if ((flags & 27) != 0) {
                LiveData<ApiError> errorData;
                if (viewModel != null) {
                    serviceData = viewModel.getEmergencyService();
                    errorData = viewModel.getOutcomeData();
                } else {
                    serviceData = null;
                    errorData = null;
                }
                // Re-registering on each pass moves the slot 0 and slot 1 observers to the current
                // view model's LiveData, or drops them when it is null.
                updateLiveDataRegistration(0, serviceData);
                updateLiveDataRegistration(1, errorData);
                service = serviceData != null ? serviceData.getValue() : null;
                error = errorData != null ? errorData.getValue() : null;
                // 25 leaves out the error bit, since the fee, the unit and the validity come only
                // from the service.
                if ((flags & 25) != 0) {
                    Quantity volume;
                    if (service != null) {
                        validity = service.getValidity();
                        volume = service.getSetupFee();
                    } else {
                        volume = null;
                        validity = null;
                    }
                    DomainUnit unit;
                    if (volume != null) {
                        unit = volume.unit;
                        d = volume.value;
                    } else {
                        unit = null;
                    }
                    volumeUnit = unit != null ? unit.getValue() : null;
                } else {
                    volumeUnit = null;
                    validity = null;
                }
                balanceKind = service != null ? service.getType() : null;
                // Success means no error and is computed only when bit 2, 8 or 16 is set; a pass
                // triggered by the service alone leaves it false, but mask 26 is then unset and
                // lResult is not touched.
                success = (flags & 26) != 0 && error == null;
            } else {
                serviceData = null;
                error = null;
                volumeUnit = null;
                balanceKind = null;
                validity = null;
                service = null;
                success = false;
            }
            // The creation date is a plain value, not LiveData, so it is read only when the view
            // model is replaced or everything is refreshed (mask 24).
            date = (flags & 24) != 0 && viewModel != null ? viewModel.getCreationDate() : null;
            // 29 groups every input of the details toggle and of the validity visibility: service,
            // details flag, view model and full refresh.
            long detailsFlags = flags & 29;
            if (detailsFlags != 0) {
                LiveData<Boolean> detailsData = viewModel != null ? viewModel.getConfirmedData() : null;
                updateLiveDataRegistration(2, detailsData);
                // safeUnbox turns a missing Boolean into false, so details start hidden.
                detailsDisplayed = ViewDataBinding.safeUnbox(detailsData != null ? detailsData.getValue() : null);
                if (detailsFlags != 0) {
                    if (detailsDisplayed) {
                        // Bit 256 records that details are shown and later makes the pass re-check
                        // the validity; 128 records the hidden case.
                        flags |= 256;
                    } else {
                        flags |= 128;
                    }
                }
                // 28 excludes the service bit, because the button text and the details group
                // depend only on the details flag.
                if ((flags & 28) != 0) {
                    if (detailsDisplayed) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
                if ((flags & 28) != 0) {
                    if (detailsDisplayed) {
                        // Shown details offer the hide label, and hidden details the show label.
                        secondaryButtonText = this.lResult.getResources().getString(R.string.consumption_emergency_subscription_result_hide_details);
                    } else {
                        secondaryButtonText = this.lResult.getResources().getString(R.string.consumption_emergency_subscription_result_show_details);
                    }
                } else {
                    secondaryButtonText = null;
                }
            } else {
                secondaryButtonText = null;
                detailsDisplayed = false;
            }
        } else {
            secondaryButtonText = null;
            serviceData = null;
            error = null;
            volumeUnit = null;
            balanceKind = null;
            validity = null;
            service = null;
            success = false;
            date = null;
            detailsDisplayed = false;
        }
        boolean validityAvailable;
        // Re-reads the service because the earlier read is skipped when only bit 4 is set, which
        // leaves service null.
        if ((flags & 256) != 0) {
            if (viewModel != null) {
                serviceData = viewModel.getEmergencyService();
            }
            updateLiveDataRegistration(0, serviceData);
            if (serviceData != null) {
                service = serviceData.getValue();
            }
            if (service != null) {
                validity = service.getValidity();
            }
            // Validity counts as available only if the service returns a non-null string.
            validityAvailable = validity != null;
        } else {
            validityAvailable = false;
        }
        long validityFlags = flags & 29;
        if (validityFlags != 0) {
            // Hidden details force the validity group off, whatever the service holds.
            if (!detailsDisplayed) {
                validityAvailable = false;
            }
            if (validityFlags != 0) {
                if (validityAvailable) {
                    // 64 means the text must still be checked for blanks; 32 records the other
                    // case.
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
        } else {
            validityAvailable = false;
        }
        boolean validityNotBlank;
        if ((flags & 64) != 0) {
            if (viewModel != null) {
                serviceData = viewModel.getEmergencyService();
            }
            updateLiveDataRegistration(0, serviceData);
            if (serviceData != null) {
                service = serviceData.getValue();
            }
            if (service != null) {
                validity = service.getValidity();
            }
            String trimmed = validity != null ? validity.trim() : null;
            // Blank counts as empty after trimming: "  " trims to "", so validityNotBlank is false
            // and the group stays hidden.
            validityNotBlank = !(trimmed != null ? trimmed.isEmpty() : false);
        } else {
            validityNotBlank = false;
        }
        long visibilityFlags = flags & 29;
        // The validity group shows only when details are displayed, validity is non-null and its
        // trimmed text is not empty.
        boolean showValidity = visibilityFlags != 0 && validityAvailable ? validityNotBlank : false;
        if ((flags & 26) != 0) {
            this.lResult.setActionResultSuccess(success);
        }
        if ((flags & 28) != 0) {
            // The details group follows the same flag as the button label, so the label always
            // names the action that flips the current state.
            this.lResult.setActionResultSecondaryButton(secondaryButtonText);
            ViewVisibilityKt.setVisible(this.detailsGroup, detailsDisplayed);
        }
        if ((flags & 27) != 0) {
            ActionResultLayout resultLayout = this.lResult;
            // Result texts depend on the kind of emergency service and on the error returned
            int unknownIdErrorRes;
            int eligibilityErrorRes;
            int successMessageRes;
            // Any kind other than CREDIT, including null, uses the bundle texts.
            if (balanceKind == BalanceKind.CREDIT) {
                unknownIdErrorRes = R.string.consumption_emergency_credit_subscription_unknown_id_error;
                eligibilityErrorRes = R.string.consumption_emergency_credit_subscription_eligibility_error;
                successMessageRes = R.string.consumption_emergency_credit_subscription_result_message;
            } else {
                unknownIdErrorRes = R.string.consumption_emergency_bundle_subscription_unknown_id_error;
                eligibilityErrorRes = R.string.consumption_emergency_bundle_subscription_eligibility_error;
                successMessageRes = R.string.consumption_emergency_bundle_subscription_result_message;
            }
            Integer messageRes;
            // No error picks the kind's success message. error_bad_request maps to the unknown-id
            // text; error_payment_required, error_functional_eden and error_bad_method map to the
            // eligibility text; any other key maps to the generic unknown error.
            if (error == null) {
                messageRes = null;
            } else {
                int errorId = error.getKey();
                if (errorId == R.id.error_bad_request) {
                    messageRes = unknownIdErrorRes;
                } else if (errorId == R.id.error_payment_required || errorId == R.id.error_functional_eden
                        || errorId == R.id.error_bad_method) {
                    messageRes = eligibilityErrorRes;
                } else {
                    messageRes = R.string.consumption_emergency_subscription_unknown_error;
                }
            }
            int resultMessageRes = (messageRes == null ? Integer.valueOf(successMessageRes) : messageRes).intValue();
            resultLayout.setActionResultMessage(resultLayout.getContext().getString(resultMessageRes));
            Context context = resultLayout.getContext();
            Integer infoRes;
            // The info line uses the same key mapping, except that the eligibility case picks the
            // conditions text by kind, and no error falls back to the shared result info text.
            if (error == null) {
                infoRes = null;
            } else {
                int errorId = error.getKey();
                if (errorId == R.id.error_bad_request) {
                    infoRes = R.string.empty;
                } else if (errorId == R.id.error_payment_required || errorId == R.id.error_functional_eden
                        || errorId == R.id.error_bad_method) {
                    infoRes = balanceKind == BalanceKind.CREDIT
                            ? R.string.consumption_emergency_credit_subscription_eligibility_conditions
                            : R.string.consumption_emergency_bundle_subscription_eligibility_conditions;
                } else {
                    infoRes = R.string.consumption_emergency_subscription_unknown_error_info;
                }
            }
            resultLayout.setActionResultInfo(context.getString((infoRes == null
                    ? Integer.valueOf(R.string.consumption_emergency_subscription_result_info) : infoRes).intValue()));
        }
        if ((flags & 25) != 0) {
            // Double.valueOf boxes the fee, which is 0.0 when none was found; the unit and the
            // validity may be null.
            this.lVolume.setBalanceValue(Double.valueOf(d));
            this.lVolume.setBalanceUnit(volumeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidity, validity);
        }
        if (visibilityFlags != 0) {
            // Uses the same mask as the details toggle, so the group is re-evaluated whenever the
            // service, the details flag or the view model changes.
            ViewVisibilityKt.setVisible(this.validityGroup, showValidity);
        }
        if ((flags & 24) != 0) {
            TextView textView = this.tvDetailsDate;
            // Formats the creation date using the result-date string and the date_time_format
            // pattern; this runs only on a view model change or a full refresh.
            TextViewDateKt.setFormattedDate(textView, date, null, textView.getResources().getString(R.string.consumption_emergency_subscription_result_date), this.tvDetailsDate.getResources().getString(R.string.date_time_format));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16, which lies in every input mask the pass tests (24 to 31), replacing any
            // pending bits.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 66 is taken; a non-null value of another type fails the cast with
        // ClassCastException.
        if (66 != variableId) {
            return false;
        }
        setViewModel((SubscriptionResultViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SubscriptionResultViewModel ViewModel) {
        // Bit 8 is in every input mask, so a new view model redoes the whole screen, including the
        // date.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
