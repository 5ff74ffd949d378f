/*
 * Declares the data-binding contract for the dashboard_card_ace_item layout: seven view references
 * plus four bindable strings for the card background image, illustration image, subtitle and
 * title. The setters are abstract, so a concrete subclass decides how a new value reaches the
 * views, while each getter returns the value last stored in its field. The shorter inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads that take
 * one. Those build the binding from R.layout.dashboard_card_ace_item, so each entry point yields
 * the same binding.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class DashboardCardAceItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ConstraintLayout lAceCard;

  @NonNull
  public final FrameLayout lIllustration;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four bindable strings are plain fields; each can be null, and the getters return them
   * unchanged.
   */
  @Bindable
  public String mCardBackgroundUrl;

  @Bindable
  public String mCatalogIllustrationUrl;

  @Bindable
  public String mCatalogSubtitle;

  @Bindable
  public String mCatalogTitle;

  /**
   * Subclasses pass the number of observable slots the base class reserves for this layout.
   */
  public DashboardCardAceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCard, ImageView ivCardBackground, ImageView ivIllustration,
      ConstraintLayout lAceCard, FrameLayout lIllustration, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCard = cvCard;
    this.ivCardBackground = ivCardBackground;
    this.ivIllustration = ivIllustration;
    this.lAceCard = lAceCard;
    this.lIllustration = lIllustration;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations decide how the new URL reaches the views; this class only declares the
   * contract.
   */
  public abstract void setCardBackgroundUrl(@Nullable String cardBackgroundUrl);

  @Nullable
  public String getCardBackgroundUrl() {
    return mCardBackgroundUrl;
  }

  public abstract void setCatalogIllustrationUrl(@Nullable String catalogIllustrationUrl);

  @Nullable
  public String getCatalogIllustrationUrl() {
    return mCatalogIllustrationUrl;
  }

  public abstract void setCatalogSubtitle(@Nullable String catalogSubtitle);

  @Nullable
  public String getCatalogSubtitle() {
    return mCatalogSubtitle;
  }

  public abstract void setCatalogTitle(@Nullable String catalogTitle);

  @Nullable
  public String getCatalogTitle() {
    return mCatalogTitle;
  }

  @NonNull
  public static DashboardCardAceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a globally set DataBindingComponent is still
    // applied to the card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardCardAceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardCardAceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardCardAceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for the card layout and attaches the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DashboardCardAceItemBinding>inflateInternal(inflater, R.layout.dashboard_card_ace_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DashboardCardAceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the card view is returned without a parent.
    return ViewDataBinding.<DashboardCardAceItemBinding>inflateInternal(inflater, R.layout.dashboard_card_ace_item, null, false, component);
  }

  @Deprecated
  public static DashboardCardAceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to build for the view; the cast assumes the view was
    // inflated from the card layout.
    return (DashboardCardAceItemBinding)bind(component, view, R.layout.dashboard_card_ace_item);
  }
}
