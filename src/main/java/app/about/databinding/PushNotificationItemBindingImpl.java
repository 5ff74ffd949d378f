/*
 * Implements the push notification card. Setting the notification or the date flag stores it,
 * marks that value's own dirty bit and requests a rebind, and executeBindings turns the stored
 * values into view state. The notification drives the button, divider, illustration, tint, date
 * text, message and title, while the date flag drives only the date's visibility. Each group is
 * refreshed only when its own bit or the full-rebind bit is set. Null fields of the notification
 * hide their views rather than showing them empty.
 */
package app.about.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationDbo;

import com.orange.myorange.ocd.R;

import java.util.Date;

public class PushNotificationItemBindingImpl extends PushNotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the one view that no expression binds, found by its id into slot 8 so the card
        // view can still be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_push_notification, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed image view at slot 7 whose only binding is its tint, chosen from the unread state.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * All bits are set at construction; invalidateAll then leaves only the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public PushNotificationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 are views with bindings and 8 is the card view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    private PushNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.btOpenDeepLink.setTag(null);
        this.divider.setTag(null);
        this.ivIllustration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 forces both groups, because it passes the 0x5 test and the 0x6 test in
            // executeBindings.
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
        // 54 and 30 are the variable ids of pushNotification and isDateVisible; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (54 == variableId) {
            setPushNotification((app.notification.NotificationDbo) variable);
        }
        else if (30 == variableId) {
            setIsDateVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPushNotification(@Nullable NotificationDbo PushNotification) {
        this.mPushNotification = PushNotification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setIsDateVisible(@Nullable Boolean IsDateVisible) {
        this.mIsDateVisible = IsDateVisible;
        synchronized(this) {
            // Sets bit 0x2 only, so a change to the date flag alone skips every view driven by the
            // notification.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Example: after setIsDateVisible alone the copy is 0x2, so 0x2 & 0x5 is 0 and the
            // notification block is skipped, while 0x2 & 0x6 is 2 and only the date visibility is
            // set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pushNotification.imageUrl
        String pushNotificationImageUrl = null;
        // pushNotification.imageUrl != null
        boolean pushNotificationImageUrlJavaLangObjectNull = false;
        // pushNotification
        app.notification.NotificationDbo pushNotification = mPushNotification;
        // pushNotification.title
        String pushNotificationTitle = null;
        // pushNotification.title != null
        boolean pushNotificationTitleJavaLangObjectNull = false;
        // pushNotification.date
        Date pushNotificationDate = null;
        // pushNotification.deepLinkUrl != null
        boolean urlJavaLangObjectNull = false;
        // pushNotification.message
        String pushNotificationMessage = null;
        // pushNotification.message != null
        boolean pushNotificationMessageJavaLangObjectNull = false;
        // pushNotification.isUnread
        boolean pushNotificationIsUnread = false;
        // pushNotification.deepLinkUrl
        String pushNotificationDeepLinkUrl = null;
        // isDateVisible
        Boolean isDateVisible = mIsDateVisible;
        // safeUnbox(isDateVisible)
        boolean isDateVisibleUnboxed = false;
        // pushNotification.isUnread ? @color/orange : @color/push_notification_border
        int pushNotificationIsUnreadViewOrangeViewPushNotificationBorder = 0;

        // 0x5 is the notification bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null notification every read keeps its default: null strings, a null date and
            // isUnread false, so the optional views are hidden and the push_notification_border
            // colour is used for the tint.
            if (pushNotification != null) {
                // read pushNotification.imageUrl
                pushNotificationImageUrl = pushNotification.getImageUrl();
                // read pushNotification.title
                pushNotificationTitle = pushNotification.getTitle();
                // read pushNotification.date
                pushNotificationDate = pushNotification.getDate();
                // read pushNotification.message
                pushNotificationMessage = pushNotification.getMessage();
                // read pushNotification.isUnread
                pushNotificationIsUnread = pushNotification.isUnread();
                // read pushNotification.deepLinkUrl
                pushNotificationDeepLinkUrl = pushNotification.getDeepLinkUrl();
            }
        if((dirtyFlags & 0x5L) != 0) {
            if(pushNotificationIsUnread) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read pushNotification.imageUrl != null
                pushNotificationImageUrlJavaLangObjectNull = (pushNotificationImageUrl) != (null);
                // read pushNotification.title != null
                pushNotificationTitleJavaLangObjectNull = (pushNotificationTitle) != (null);
                // read pushNotification.message != null
                pushNotificationMessageJavaLangObjectNull = (pushNotificationMessage) != (null);


                // read pushNotification.isUnread ? @color/orange : @color/push_notification_border
                pushNotificationIsUnreadViewOrangeViewPushNotificationBorder = ((pushNotificationIsUnread) ? (getColorFromResource(this.mboundView7, R.color.orange)) : (getColorFromResource(this.mboundView7, R.color.push_notification_border)));
                // read pushNotification.deepLinkUrl != null
                urlJavaLangObjectNull = (pushNotificationDeepLinkUrl) != (null);
        }
        // 0x6 is the date flag bit 0x2 plus the full-rebind bit; safeUnbox turns a null Boolean
        // into false, which hides the date.
        if (((dirtyFlags & 0x6L) != 0)) {

            // read safeUnbox(isDateVisible)
            isDateVisibleUnboxed = safeUnbox(isDateVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The deep link button and its divider share one condition: both show only when a deep
            // link URL exists.
            app.ui.binding.ViewVisibilityKt.setVisible(this.btOpenDeepLink, urlJavaLangObjectNull);
            app.ui.binding.ViewVisibilityKt.setVisible(this.divider, urlJavaLangObjectNull);
            app.ui.binding.ViewVisibilityKt.setVisible(this.ivIllustration, pushNotificationImageUrlJavaLangObjectNull);
            // Called even with a null URL; in that case the view has just been hidden by the line
            // above.
            app.ui.binding.ImageViewKt.loadImage(this.ivIllustration, pushNotificationImageUrl, null);
            // The orange colour when unread, the push_notification_border colour otherwise, both
            // resolved against this view's context.
            app.ui.binding.ImageViewKt.setTint(this.mboundView7, pushNotificationIsUnreadViewOrangeViewPushNotificationBorder);
            // Only the date text is set here; its visibility follows the date flag and is set in
            // the separate block below.
            app.ui.binding.TextViewKt.setRelativeDate(this.tvDate, pushNotificationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, pushNotificationMessage);
            // A null message hides the view.
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvMessage, pushNotificationMessageJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, pushNotificationTitle);
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvTitle, pushNotificationTitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs whenever the flag or a full rebind is pending, whether or not a notification
            // has been set.
            app.ui.binding.ViewVisibilityKt.setVisible(this.tvDate, isDateVisibleUnboxed);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pushNotification
        flag 1 (0x2L): isDateVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): pushNotification.isUnread ? @color/orange : @color/push_notification_border
        flag 4 (0x10L): pushNotification.isUnread ? @color/orange : @color/push_notification_border
    flag mapping end*/
}
