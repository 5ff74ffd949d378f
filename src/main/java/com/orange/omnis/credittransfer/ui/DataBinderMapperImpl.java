/*
 * Maps one layout, credit_transfer_base_activity, to its binding class. getLayoutId turns a view's
 * tag into that layout id, and getDataBinder checks the tag again before it builds
 * CreditTransferBaseBindingImpl. Layouts it does not know give null or 0.
 */
package com.orange.omnis.credittransfer.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.transfer.ui.CreditTransferBaseBindingImpl;

/**
 * The credit-transfer screens' mapper (listed by com.orange.myorange.DataBinderMapperImpl): their
 * base layout credit_transfer_base_activity and its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CREDITTRANSFERBASEACTIVITY = 1;

  /**
   * A SparseIntArray returns 0 for an unknown layout id, and 0 matches no layout constant, which
   * is why the constant starts at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_transfer_base_activity, LAYOUT_CREDITTRANSFERBASEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) == LAYOUT_CREDITTRANSFERBASEACTIVITY) {
      final Object tag = view.getTag();
      if ("layout/credit_transfer_base_activity_0".equals(tag)) {
        return new CreditTransferBaseBindingImpl(bindingComponent, view);
      }
      // The layout id matched but the root's tag did not, e.g. a view from another layout; this
      // throws instead of returning null.
      throw new IllegalArgumentException("The tag for credit_transfer_base_activity is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No multi-root layout is mapped here, so this returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/credit_transfer_base_activity_0".equals(tag) ? R.layout.credit_transfer_base_activity : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
