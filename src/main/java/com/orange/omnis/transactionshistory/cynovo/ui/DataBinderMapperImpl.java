/*
 * Turns this module's one list layout into its generated binding object, and lists the binding
 * mappers of the modules it depends on. A layout resource id is first turned into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. Only a nonzero local id leads to the view's tag being
 * checked. getLayoutId does the reverse, from a tag string back to the layout resource id. Layouts
 * not known here give null from getDataBinder and 0 from getLayoutId.
 */
package com.orange.omnis.transactionshistory.cynovo.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.transactions.history.ui.TransactionsHistoryBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local id for the list layout. It must stay above zero, because getDataBinder reads 0 as
     * "layout not in this module".
     */
    private static final int LAYOUT_TRANSACTIONSHISTORYOMLAYOUTLIST = 1;

    // Maps the layout resource ids of this module to local binding ids
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transactions_history_om_layout_list, LAYOUT_TRANSACTIONSHISTORYOMLAYOUTLIST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.orange.library.balances.DataBinderMapperImpl());
        result.add(new com.orange.library.balances.horizontal.DataBinderMapperImpl());
        result.add(new com.orange.omnis.library.analytics.catalog.DataBinderMapperImpl());
        result.add(new com.orange.omnis.library.authentication.domain.DataBinderMapperImpl());
        result.add(new com.orange.omnis.main.ui.DataBinderMapperImpl());
        result.add(new com.orange.omnis.ui.DataBinderMapperImpl());
        result.add(new com.orange.omnis.ui.config.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout id from another module gives
        // 0 here and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a layout variant, so this throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TRANSACTIONSHISTORYOMLAYOUTLIST: {
                    // Only this exact tag is accepted. Any other tag on a view inflated from this
                    // layout raises IllegalArgumentException, and the message includes the tag
                    // that was received.
                    if ("layout/transactions_history_om_layout_list_0".equals(tag)) {
                        return new TransactionsHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for transactions_history_om_layout_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so no index error can occur.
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
        return null;
    }


  @Override
  public int getLayoutId(String tag) {
    // Any tag other than this one, null included, maps to 0 because equals is called on the
    // literal.
    return "layout/transactions_history_om_layout_list_0".equals(tag) ? R.layout.transactions_history_om_layout_list : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
