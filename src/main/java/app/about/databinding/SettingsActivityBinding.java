/*
 * Declares the settings screen binding: final references to its scroll view, menu containers, two
 * MenuLayout entries, settings RecyclerView and debug title, plus a bindable
 * LanguageSelectionViewModel. The inflate and bind overloads all resolve to the settings_activity
 * layout and delegate to ViewDataBinding, which builds the concrete subclass that implements
 * setViewModel. Overloads without a component pass DataBindingUtil's default component.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.LanguageSelectionViewModel;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.MenuLayout;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lMenuContent;

  @NonNull
  public final MenuLayout lMenuHackmode;

  @NonNull
  public final MenuLayout lMenuLanguage;

  @NonNull
  public final LinearLayout lSettings;

  @NonNull
  public final RecyclerView rvSettingsMenu;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvDebugTitle;

  /**
   * Holds the model last passed to setViewModel; it stays null until one is set.
   */
  @Bindable
  public LanguageSelectionViewModel mViewModel;

  /**
   * The view arguments are stored once and never reassigned, so they stay the same for the
   * binding's lifetime.
   */
  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lMenuContent, MenuLayout lMenuHackmode, MenuLayout lMenuLanguage,
      LinearLayout lSettings, RecyclerView rvSettingsMenu, NestedScrollView svMain,
      TextView tvDebugTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lMenuContent = lMenuContent;
    this.lMenuHackmode = lMenuHackmode;
    this.lMenuLanguage = lMenuLanguage;
    this.lSettings = lSettings;
    this.rvSettingsMenu = rvSettingsMenu;
    this.svMain = svMain;
    this.tvDebugTitle = tvDebugTitle;
  }

  /**
   * Implemented by the concrete subclass, which decides which views a new model refreshes.
   */
  public abstract void setViewModel(@Nullable LanguageSelectionViewModel viewModel);

  @Nullable
  public LanguageSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true the layout is added to root; otherwise root only
   * lends layout parameters, or is ignored when null.
   */
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no layout parameters come from a container.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of a settings_activity layout.
   */
  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
