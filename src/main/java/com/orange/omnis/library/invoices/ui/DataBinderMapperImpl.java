/*
 * Resolves six invoice layouts to binding classes: the detail activity and its items, invoice
 * items, the invoices activity, and its graph and list fragments. A layout resource id is mapped
 * through layoutIds to an index from 1 to 6, and the root view's tag is compared with
 * "layout/<name>_0" before the matching binding is constructed. A wrong tag throws, and an unknown
 * id returns null. collectDependencies constructs seven mappers directly, covering base adapters,
 * balances, analytics, authentication domain and the shared ui and config mappers, so each of
 * those classes must be present.
 */
package com.orange.omnis.library.invoices.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.invoice.databinding.InvoiceDetailBinding;
import app.invoice.databinding.InvoiceDetailItemBindingImpl;
import app.invoice.databinding.InvoiceItemBindingImpl;
import app.invoice.databinding.InvoicesActivityBindingImpl;
import app.invoice.databinding.InvoicesGraphFragmentBindingImpl;
import app.invoice.databinding.InvoicesListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes follow the order of the puts below, 1 to 6, and the switch cases must use the same
   * numbers.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(com.orange.myorange.ocd.R.layout.invoice_detail_activity, 1);
    layoutIds.put(com.orange.myorange.ocd.R.layout.invoice_detail_item, 2);
    layoutIds.put(com.orange.myorange.ocd.R.layout.invoice_item, 3);
    layoutIds.put(com.orange.myorange.ocd.R.layout.invoices_activity, 4);
    layoutIds.put(com.orange.myorange.ocd.R.layout.invoices_graph_fragment, 5);
    layoutIds.put(com.orange.myorange.ocd.R.layout.invoices_list_fragment, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the seven mappers added, which are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.DataBinderMapperImpl());
    result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
    result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
    result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: invoices_graph_fragment's id maps to 5, so only the tag
    // "layout/invoices_graph_fragment_0" yields an InvoicesGraphFragmentBindingImpl.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this module owns. A null tag throws because there is no
      // string to compare.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag. Any other tag, including a different layout's tag,
          // throws IllegalArgumentException carrying the received value.
          if ("layout/invoice_detail_activity_0".equals(tag)) {
            return new InvoiceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_detail_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/invoice_detail_item_0".equals(tag)) {
            return new InvoiceDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_detail_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/invoice_item_0".equals(tag)) {
            return new InvoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/invoices_activity_0".equals(tag)) {
            return new InvoicesActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoices_activity is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/invoices_graph_fragment_0".equals(tag)) {
            return new InvoicesGraphFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoices_graph_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/invoices_list_fragment_0".equals(tag)) {
            return new InvoicesListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoices_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for null or empty input before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A missing tag throws for a known id; otherwise the method
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of this module is included by tag, so no tag resolves here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
