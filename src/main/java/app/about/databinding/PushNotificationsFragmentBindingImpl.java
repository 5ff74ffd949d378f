/*
 * Switches the push notification screen between a list and an empty-state view, depending on how
 * many notifications the view model's LiveData holds. Setting the view model marks bit 0x2;
 * executeBindings then fetches the model's LiveData, registers it in observed slot 0 and reads its
 * current list. Later emissions come back through onFieldChange, which marks bit 0x1, so the next
 * rebind re-reads the list without the model being set again. The empty-state image and message
 * never change and are written only on a full rebind.
 */
package app.about.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.NoResultLayout;

public class PushNotificationsFragmentBindingImpl extends PushNotificationsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Empty-state view at slot 2; shown only when the list is null or empty.
     */
    @NonNull
    private final NoResultLayout mboundView2;

    private long mDirtyFlags = -1L;

    public PushNotificationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame at 0, the RecyclerView at 1 and the empty-state view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private PushNotificationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.orange.omnis.ui.component.NoResultLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rvPushNotifications.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 test and the 0x4 test, so a full rebind also writes the
                // empty-state content.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the id of the viewModel variable; any other id returns false.
        if (66 == variableId) {
            setViewModel((app.messages.MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.messages.MessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings; it is the only slot, since one
        // local field was declared.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPushNotifications((androidx.lifecycle.LiveData<java.util.List<app.notification.NotificationDbo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPushNotifications(androidx.lifecycle.LiveData<java.util.List<app.notification.NotificationDbo>> ViewModelPushNotifications, int fieldId) {
        // Field id 0 stands for a change of the whole value, which a new LiveData emission
        // reports; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelPushNotifications.getValue()
        java.util.List<app.notification.NotificationDbo> viewModelPushNotificationsGetValue = null;
        // viewModel
        app.messages.MessagesViewModel viewModel = mViewModel;
        // viewModelPushNotifications
        androidx.lifecycle.LiveData<java.util.List<app.notification.NotificationDbo>> viewModelPushNotifications = null;
        // viewModelPushNotifications.getValue() != null ? size : 0
        int viewModelPushNotificationsGetValueSize = 0;
        // size == 0
        boolean viewModelPushNotificationsIsEmpty = false;
        // size > 0
        boolean viewModelPushNotificationsIsNotEmpty = false;

        // 0x7 covers a new list value, a new model and a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pushNotifications
                    viewModelPushNotifications = viewModel.getPushNotifications();
                }
                // Runs even for a null model, so slot 0 tracks the current model's LiveData, or
                // nothing when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelPushNotifications);


                if (viewModelPushNotifications != null) {
                    // read viewModelPushNotifications.getValue()
                    viewModelPushNotificationsGetValue = viewModelPushNotifications.getValue();
                }
                // A null model, null LiveData or null list all leave the size at 0. Example: 3
                // items give isNotEmpty true and isEmpty false, which shows the list; 0 items give
                // the opposite.
                if (viewModelPushNotificationsGetValue != null) {
                    // read viewModelPushNotifications.getValue().size()
                    viewModelPushNotificationsGetValueSize = viewModelPushNotificationsGetValue.size();
                }
                viewModelPushNotificationsIsNotEmpty = viewModelPushNotificationsGetValueSize > 0;
                viewModelPushNotificationsIsEmpty = viewModelPushNotificationsGetValueSize == 0;
        }
        // Only a full rebind sets the empty-state image and string; changes to the model or the
        // list leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setNoResultImage(AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.il_push_notifications_empty));
            this.mboundView2.setNoResultMessage(this.mboundView2.getResources().getString(R.string.push_notifications_empty));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one of the two views is visible, since the size is either 0 or greater than
            // 0.
            app.ui.binding.ViewVisibilityKt.setVisible(this.mboundView2, viewModelPushNotificationsIsEmpty);
            app.ui.binding.ViewVisibilityKt.setVisible(this.rvPushNotifications, viewModelPushNotificationsIsNotEmpty);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.pushNotifications
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
