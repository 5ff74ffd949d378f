/*
 * Builds the data binding for the tutorial navigation tip bottom sheet, the only layout this
 * module registers, and lists the mappers of the modules it depends on. getDataBinder maps the
 * layout id to a local index and requires the root view to carry a tag. It creates a
 * TutorialNavigationTipBottomSheetBindingImpl only when that tag matches exactly, and any other
 * layout yields null. getLayoutId answers 0 for every tag, including this layout's own.
 */
package com.orange.omnis.tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import e.b.b.tutorial.databinding.TutorialNavigationTipBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TUTORIALNAVIGATIONTIPBOTTOMSHEET = 1;

  // Maps layout resource ids to this module's local layout indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_navigation_tip_bottom_sheet, LAYOUT_TUTORIALNAVIGATIONTIPBOTTOMSHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A missing key reads as 0 from SparseIntArray, so this test keeps unknown layout ids away
    // from the tag checks.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TUTORIALNAVIGATIONTIPBOTTOMSHEET: {
          // The expected tag is the layout name plus "_0"; a view tagged with any other value
          // throws IllegalArgumentException, and the message shows the received tag.
          if("layout/tutorial_navigation_tip_bottom_sheet_0".equals(tag)) {
            return new TutorialNavigationTipBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_navigation_tip_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known layout with a tagged first view ends here in null; only the single-view
    // overload builds a binding.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a fresh list of newly created mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
