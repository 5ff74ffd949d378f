/*
 * Declares the view references and bindable state for the expandable_item layout. The layout has a
 * header row with an icon, a title, a subtitle, an info text and a chevron, plus a content
 * FrameLayout and a divider view. Four nullable values are kept in @Bindable fields: the menu item
 * style, whether an image is shown, whether the item is expanded and whether the divider is shown.
 * Subclasses write them through abstract setters, and the getters read them back. Static inflate
 * and bind factories create or attach the binding, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.components.menu.MenuItemStyle;

import com.orange.myorange.ocd.R;

public abstract class ExpandableItemBinding extends ViewDataBinding {
  @NonNull
  public final View balancesSkeletonDivider;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final FrameLayout lContent;

  @NonNull
  public final ConstraintLayout lHeader;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvItemSubtitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View vItemIconBackground;

  /**
   * All four bindable fields are null until their setter runs. The three Boolean ones are boxed,
   * so code that reads them must handle null before unboxing.
   */
  @Bindable
  public MenuItemStyle mExpandableItem;

  @Bindable
  public Boolean mHasImageDisplayed;

  @Bindable
  public Boolean mIsExpanded;

  @Bindable
  public Boolean mShouldDisplayDivider;

  public ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View balancesSkeletonDivider, Barrier barrierIcon, ImageView ivChevron, ImageView ivItemIcon,
      FrameLayout lContent, ConstraintLayout lHeader, LinearLayout root, TextView tvItemInfo,
      TextView tvItemSubtitle, TextView tvItemTitle, View vItemIconBackground) {
    // _localFieldCount is passed to ViewDataBinding unchanged; the view arguments that follow are
    // stored as they are given.
    super(_bindingComponent, _root, _localFieldCount);
    this.balancesSkeletonDivider = balancesSkeletonDivider;
    this.barrierIcon = barrierIcon;
    this.ivChevron = ivChevron;
    this.ivItemIcon = ivItemIcon;
    this.lContent = lContent;
    this.lHeader = lHeader;
    this.root = root;
    this.tvItemInfo = tvItemInfo;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTitle = tvItemTitle;
    this.vItemIconBackground = vItemIconBackground;
  }

  /**
   * This class never writes mExpandableItem itself, so the value getExpandableItem returns depends
   * entirely on the implementing setter.
   */
  public abstract void setExpandableItem(@Nullable MenuItemStyle expandableItem);

  @Nullable
  public MenuItemStyle getExpandableItem() {
    return mExpandableItem;
  }

  public abstract void setHasImageDisplayed(@Nullable Boolean hasImageDisplayed);

  @Nullable
  public Boolean getHasImageDisplayed() {
    return mHasImageDisplayed;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setShouldDisplayDivider(@Nullable Boolean shouldDisplayDivider);

  @Nullable
  public Boolean getShouldDisplayDivider() {
    return mShouldDisplayDivider;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller adds the returned root view; with true, root must be the
    // parent that receives it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in one of these two calls with R.layout.expandable_item, so the
    // binding always matches that layout.
    return ViewDataBinding.<ExpandableItemBinding>inflateInternal(inflater, R.layout.expandable_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout parameters a parent would supply are not applied
    // to the root view.
    return ViewDataBinding.<ExpandableItemBinding>inflateInternal(inflater, R.layout.expandable_item, null, false, component);
  }

  public static ExpandableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an expandable_item layout, because bind resolves the
    // binding from that layout id.
    return (ExpandableItemBinding)bind(component, view, R.layout.expandable_item);
  }
}
