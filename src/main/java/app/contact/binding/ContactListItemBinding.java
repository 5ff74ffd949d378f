/*
 * Declares the views of one contact_list_item row as public fields: an avatar card and icon, a
 * section header letter and divider, the clickable item layout, and name and number texts. It also
 * holds a bindable ContactSectionItem slot. Static factories inflate that row or bind an existing
 * row view through ViewDataBinding, which returns the concrete subclass. The adapter then passes
 * each row's item to setContactViewModel; the subclass fills the header, photo, name and number
 * from that item's fields.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.contact.list.ContactSectionItem;

public abstract class ContactListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView contactAvatarContainer;

  @NonNull
  public final View contactHeaderDivider;

  @NonNull
  public final TextView contactHeaderLetter;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ConstraintLayout contactItem;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNumber;

  /**
   * Assigned only through setContactViewModel; getContactViewModel returns it as is, null until an
   * item is set.
   */
  @Bindable
  public ContactSectionItem mContactViewModel;

  /**
   * Receives the views already cast by the subclass, in this parameter order, with no observed
   * fields from the subclass.
   */
  public ContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView contactAvatarContainer, View contactHeaderDivider, TextView contactHeaderLetter, ImageView contactIcon,
      ConstraintLayout contactItem, TextView contactName, TextView contactNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactAvatarContainer = contactAvatarContainer;
    this.contactHeaderDivider = contactHeaderDivider;
    this.contactHeaderLetter = contactHeaderLetter;
    this.contactIcon = contactIcon;
    this.contactItem = contactItem;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
  }

  /**
   * Passes a null component; for list rows, attachToRoot is normally false, so the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactListItemBinding>inflateInternal(inflater, R.layout.contact_list_item,
        root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row root is detached and has no container layout parameters.
   */
  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContactListItemBinding>inflateInternal(inflater, R.layout.contact_list_item, null,
        false, component);
  }

  /**
   * The view must be the root of a tree inflated from contact_list_item, since the lookup is keyed
   * by that layout id.
   */
  public static ContactListItemBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContactListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactListItemBinding) ViewDataBinding.bind(component, view, R.layout.contact_list_item);
  }

  /**
   * Implementations store the item and schedule a pass that re-reads every field of the item and
   * rewrites every row view.
   */
  public abstract void setContactViewModel(@Nullable ContactSectionItem ContactViewModel);

  @Nullable
  public ContactSectionItem getContactViewModel() {
    return mContactViewModel;
  }
}
