/*
 * Declares the views of the contact list fragment layout as public fields: a fast scroller, a
 * recycler view, a section header letter and divider, an empty-result image and text, and a select
 * button. It also holds a bindable ContactListViewModel slot. Static factories either inflate
 * contact_list_fragment or bind an existing view through ViewDataBinding, which yields the
 * concrete subclass. After creation, the caller hands over the model with setViewModel; the
 * subclass stores it in mViewModel and refreshes the header, empty-state and button views from its
 * LiveData.
 */
package app.contact.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.myorange.ocd.R;
import com.orange.omnis.library.contact.ui.FastScroller;

import app.contact.list.ContactListViewModel;

public abstract class ContactListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller contactFastScroll;

  @NonNull
  public final View contactListHeaderDivider;

  @NonNull
  public final TextView contactListHeaderLetter;

  @NonNull
  public final ImageView contactNoResultImage;

  @NonNull
  public final TextView contactNoResultText;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final Button contactSelect;

  /**
   * Assigned only by setViewModel in the subclass; getViewModel returns it unchanged, null until a
   * model is set.
   */
  @Bindable
  public ContactListViewModel mViewModel;

  /**
   * Receives the views already cast by the subclass, in this parameter order; the base constructor
   * records the count of observed fields.
   */
  public ContactListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FastScroller contactFastScroll, View contactListHeaderDivider, TextView contactListHeaderLetter,
      ImageView contactNoResultImage, TextView contactNoResultText, RecyclerView contactRecyclerView,
      Button contactSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactFastScroll = contactFastScroll;
    this.contactListHeaderDivider = contactListHeaderDivider;
    this.contactListHeaderLetter = contactListHeaderLetter;
    this.contactNoResultImage = contactNoResultImage;
    this.contactNoResultText = contactNoResultText;
    this.contactRecyclerView = contactRecyclerView;
    this.contactSelect = contactSelect;
  }

  /**
   * Passes a null component; attachToRoot false only uses root for layout parameters.
   */
  @NonNull
  public static ContactListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ContactListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactListFragmentBinding>inflateInternal(inflater, R.layout.contact_list_fragment,
        root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and has no container layout parameters.
   */
  @NonNull
  public static ContactListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ContactListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContactListFragmentBinding>inflateInternal(inflater,
        R.layout.contact_list_fragment, null, false, component);
  }

  /**
   * The view must come from contact_list_fragment, since the binding is looked up by that layout
   * id.
   */
  public static ContactListFragmentBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContactListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContactListFragmentBinding) ViewDataBinding.bind(component, view,
        R.layout.contact_list_fragment);
  }

  /**
   * Implementations store the model and schedule a pass that reads its LiveData; passing null
   * makes that pass drop the observers on the previous model's LiveData.
   */
  public abstract void setViewModel(@Nullable ContactListViewModel viewModel);

  @Nullable
  public ContactListViewModel getViewModel() {
    return mViewModel;
  }
}
