/*
 * Concrete binding for one contact row: it fills the section header, the avatar, the name and the
 * number from a ContactSectionItem. setContactViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2; either one makes executeBindings re-read the item's public fields and rewrite every view.
 * Each text view is hidden when its value is null. The avatar is decoded from the item's photo URI
 * through the content resolver, and the default avatar drawable is used when there is no photo or
 * it cannot be loaded.
 */
package app.contact.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.contact.list.ContactSectionItem;

import java.io.IOException;
import java.io.InputStream;

public class ContactListItemBindingImpl extends ContactListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the item layout and avatar card are found by id, in slots 6 and 7; slots 1 to 5 are the
    // views carrying expressions, found by their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contact_item, 6);
    sViewsWithIds.put(R.id.contact_avatar_container, 7);
  }

  // all flags set: everything starts dirty
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ContactListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root, five expression views, the item layout and the avatar card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ContactListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields: the item's plain fields are read once per pass, so later changes to
    // that object reach the views only through another setContactViewModel or invalidateAll.
    super(bindingComponent, root, 0, (CardView) bindings[7], (View) bindings[1], (TextView) bindings[2],
        (ImageView) bindings[3], (ConstraintLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
    // Clears the tags that mapBindings used to find these views.
    this.contactHeaderDivider.setTag(null);
    this.contactHeaderLetter.setTag(null);
    this.contactIcon.setTag(null);
    this.contactName.setTag(null);
    this.contactNumber.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2, like the 0x1 set by setContactViewModel, falls inside mask 0x3, so either one
      // triggers the full refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 13 is the id of the contactViewModel variable
    if (13 == variableId) {
      setContactViewModel((ContactSectionItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContactViewModel(@Nullable ContactSectionItem ContactViewModel) {
    this.mContactViewModel = ContactViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always returns false and never schedules a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setContactViewModel call made during the pass sets
      // a new bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contactViewModelDisplayName = null;
    boolean contactViewModelDisplayNameNative = false;
    boolean contactViewModelMatchedNameNative = false;
    boolean contactViewModelSectionKeyNative = false;
    android.net.Uri contactViewModelPhotoUri = null;
    ContactSectionItem contactViewModel = mContactViewModel;
    java.lang.String contactViewModelMatchedName = null;
    java.lang.String contactViewModelSectionKey = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item, all four values stay null: the header, name and number are hidden, and
      // the avatar falls back to the default drawable.
      if (contactViewModel != null) {
        // read contactViewModel.displayName
        contactViewModelDisplayName = contactViewModel.displayName;
        // read contactViewModel.matchedName
        contactViewModelMatchedName = contactViewModel.matchedName;
        // read contactViewModel.sectionKey
        contactViewModelSectionKey = contactViewModel.sectionKey;
        // read contactViewModel.photoUri
        contactViewModelPhotoUri = contactViewModel.photoUri;
      }

      // read !(contactViewModel.displayName == null)
      contactViewModelDisplayNameNative = !(contactViewModelDisplayName == null);
      // read !(contactViewModel.matchedName == null)
      contactViewModelMatchedNameNative = !(contactViewModelMatchedName == null);
      // read !(contactViewModel.sectionKey == null)
      contactViewModelSectionKeyNative = !(contactViewModelSectionKey == null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The header shows only when sectionKey is non-null; for example, an item with key "A" shows
      // the divider and the letter, while one with a null key hides both.
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactHeaderDivider, contactViewModelSectionKeyNative);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactHeaderLetter, contactViewModelSectionKey);
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactHeaderLetter, contactViewModelSectionKeyNative);

      // load the contact photo, falling back to the default avatar
      ImageView imageView = this.contactIcon;
      Context context = imageView.getContext();
      Drawable drawable;
      // Without a URI, decoding is skipped and the default avatar is used.
      if (contactViewModelPhotoUri != null) {
        // try-with-resources closes the stream after decoding; a FileNotFoundException from
        // openInputStream is an IOException and is caught below.
        try (InputStream photoStream = context.getContentResolver().openInputStream(contactViewModelPhotoUri)) {
          drawable = Drawable.createFromStream(photoStream,
              contactViewModelPhotoUri.toString());
        } catch (IOException e) {
          drawable = null;
        }
      } else {
        drawable = null;
      }
      // Covers three cases: no URI, a stream that failed to open, and a stream that
      // Drawable.createFromStream could not decode, which returns null.
      if (drawable == null) {
        Context avatarContext = imageView.getContext();
        // A null theme resolves the drawable without theme attributes.
        drawable = avatarContext.getResources().getDrawable(R.drawable.ic_avatar_default, null);
      }
      imageView.setImageDrawable(drawable);

      // The name view shows displayName and the number view shows matchedName; each one is hidden
      // when its value is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, contactViewModelDisplayName);
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactName, contactViewModelDisplayNameNative);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNumber, contactViewModelMatchedName);
      app.ui.binding.ViewVisibilityKt.setVisible(this.contactNumber, contactViewModelMatchedNameNative);
    }
  }
}
