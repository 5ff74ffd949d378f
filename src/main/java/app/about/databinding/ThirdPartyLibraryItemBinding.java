/*
 * Gives typed access to the third_party_library_item layout: a LinearLayout, four TextViews and a
 * Library variable. The constructor stores the views in final fields. The Library value is held in
 * mLibrary and read back with getLibrary, while the concrete binding's setLibrary decides how it
 * reaches the text views. The static inflate and bind methods create or attach a binding. Each
 * public overload passes a null component to a deprecated one that calls the data binding runtime.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import oss.licenses.Library;

public abstract class ThirdPartyLibraryItemBinding extends ViewDataBinding {
  public final LinearLayout lThirdPartyLibraries;

  public final TextView tvLibraryCopyright;

  public final TextView tvLibraryGithub;

  public final TextView tvLibraryLicense;

  public final TextView tvLibraryName;

  /**
   * Stays null until a library is set, and getLibrary returns it as is.
   */
  public Library mLibrary;

  public ThirdPartyLibraryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lThirdPartyLibraries, TextView tvLibraryCopyright, TextView tvLibraryGithub,
      TextView tvLibraryLicense, TextView tvLibraryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lThirdPartyLibraries = lThirdPartyLibraries;
    this.tvLibraryCopyright = tvLibraryCopyright;
    this.tvLibraryGithub = tvLibraryGithub;
    this.tvLibraryLicense = tvLibraryLicense;
    this.tvLibraryName = tvLibraryName;
  }

  /**
   * Abstract setter for the item's Library; the concrete binding decides how its values reach the
   * four text views.
   */
  public abstract void setLibrary(Library library);

  public Library getLibrary() {
    return mLibrary;
  }

  public static ThirdPartyLibraryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // For a list row, pass the parent with attachToRoot false, so the row gets the parent's layout
    // parameters without being added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ThirdPartyLibraryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ThirdPartyLibraryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_library_item, root, attachToRoot, component);
  }

  public static ThirdPartyLibraryItemBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ThirdPartyLibraryItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ThirdPartyLibraryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.third_party_library_item, null, false, component);
  }

  public static ThirdPartyLibraryItemBinding bind(View view) {
    androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ThirdPartyLibraryItemBinding bind(View view, Object component) {
    return (ThirdPartyLibraryItemBinding)bind(component, view, R.layout.third_party_library_item);
  }
}
