/*
 * Binds a BrandingViewModel and the installed app's version to the about screen's views. Setting
 * the model or invalidating raises bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits, clears them and refreshes only the views that depend on them. Bit 0x1
 * covers the model values, while bit 0x2, set by invalidateAll, refreshes those too and also runs
 * the footer crop and the version text. The included toolbar is bound through ToolbarBinding.
 */
package app.about.databinding;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import java.util.Arrays;

import app.menu.config.BrandingViewModel;
import app.ui.binding.CropScaleRunnable;
import app.ui.binding.ImageViewKt;
import app.ui.binding.ViewVisibilityKt;
import app.ui.binding2.ToolbarBinding;

public class AboutActivityBindingImpl extends AboutActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are found by id, and each number is the view's slot in the array that
    // mapBindings returns and the private constructor reads by index.
    sViewsWithIds.put(R.id.tv_app_copyright, 6);
    sViewsWithIds.put(R.id.iv_space_below_copyright, 7);
    sViewsWithIds.put(R.id.l_menu_third_party_software, 8);
    sViewsWithIds.put(R.id.l_menu_trustbadge, 9);
    sViewsWithIds.put(R.id.iv_logo, 10);
  }

  private final ToolbarBinding mboundView0;

  public AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 11 is the size of the bindings array, one slot for each indexed view from 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AboutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.orange.omnis.ui.component.MenuLayout) bindings[3]
        , (com.orange.omnis.ui.component.MenuLayout) bindings[8]
        , (com.orange.omnis.ui.component.MenuLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ivAboutFooter.setTag(null);
    this.lAbout.setTag(null);
    this.lMenuLegalInfo.setTag(null);
    // Slot 5 holds the included toolbar root; when it is absent the toolbar binding stays null.
    this.mboundView0 = bindings[5] != null ? ToolbarBinding.bind((android.view.View) bindings[5]) : null;
    this.tvAppName.setTag(null);
    this.tvAppVersion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending bits are replaced with 0x2, which still
      // matches the 0x3 mask and makes the next pass refresh every view.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 66 is the id this binding maps to its view model; any other id is ignored and returns false.
    if (66 == variableId) {
      setViewModel((BrandingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BrandingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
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
      // The pending bits are taken and cleared under the lock, so a change made during binding
      // sets new bits and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BrandingViewModel viewModel = mViewModel;
    int viewModelIconRes = 0;
    String viewModelTitle = null;
    boolean viewModelSubtitleNonNull = false;
    String viewModelSubtitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the defaults stay (icon 0, null title and subtitle), so lMenuLegalInfo
        // gets setVisible(false).
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
          // read viewModel.iconRes
          viewModelIconRes = viewModel.getIconRes();
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.subtitle;
        }


        // read viewModel.subtitle != null
        viewModelSubtitleNonNull = (viewModelSubtitle) != (null);
    }
    // This block runs for either bit, and the icon is set before the crop check below, so on a
    // full pass the drawable test already sees the new image.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewKt.setImageResourceId(this.ivAboutFooter, viewModelIconRes);
      ViewVisibilityKt.setVisible(this.lMenuLegalInfo, viewModelSubtitleNonNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, viewModelTitle);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      ImageView ivAboutFooter = this.ivAboutFooter;
      // Without a drawable there is nothing to crop; the runnable is posted so it runs on a later
      // turn of the view's message queue rather than during binding.
      if (ivAboutFooter.getDrawable() != null) {
        ivAboutFooter.setScaleType(ImageView.ScaleType.MATRIX);
        ivAboutFooter.post(new CropScaleRunnable(ivAboutFooter, true));
      }
      // formats the installed app's version name and version code
      TextView tvAppVersion = this.tvAppVersion;
      String versionFormat = tvAppVersion.getResources().getString(R.string.about_app_version);
      Context context = tvAppVersion.getContext();
      String packageName = context.getPackageName();
      PackageInfo packageInfo = null;
      if (packageName != null) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
          } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is rethrown unchecked, so it leaves executeBindings instead of
            // falling back to the unknown-version text.
            throw sneakyThrow(e);
          }
        }
      }
      String versionText;
      if (packageInfo != null) {
        Object[] formatArgs = new Object[2];
        formatArgs[0] = packageInfo.versionName;
        // Below Android P the int versionCode is widened to long, and from P on getLongVersionCode
        // is used; for example, versionName 2.4 with code 310 passes 2.4 and 310L to the format.
        formatArgs[1] = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? (long) packageInfo.versionCode : packageInfo.getLongVersionCode();
        versionText = String.format(versionFormat, Arrays.copyOf(formatArgs, 2));
      } else {
        versionText = context.getString(R.string.about_app_version_unknown);
      }
      tvAppVersion.setText(versionText);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked after erasure, so the original exception is thrown as is; the
    // RuntimeException return type only lets callers write throw, and no value is ever returned.
    throw (T) thrown;
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
