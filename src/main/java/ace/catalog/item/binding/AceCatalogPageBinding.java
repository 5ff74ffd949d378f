/*
 * Holds typed references to the views of the ace_catalog_page_layout layout so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree and hand it to bind,
 * which finds each required child by id and fails fast with the resource name of the first one
 * that is absent. The root FrameLayout is stored twice: as the value getRoot returns and as the
 * public lAceCatalogPage field.
 */
package ace.catalog.item.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.izikode.izilib.veinview.VeinView;
import com.orange.myorange.ocd.R;

public final class AceCatalogPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lAceCatalogPage;

  @NonNull
  public final LinearLayout lUniqueItem;

  @NonNull
  public final RecyclerView rvCatalogItemLinks;

  @NonNull
  public final RecyclerView rvCatalogItems;

  @NonNull
  public final VeinView vvDescription;

  private AceCatalogPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lAceCatalogPage,
      @NonNull LinearLayout lUniqueItem, @NonNull RecyclerView rvCatalogItemLinks,
      @NonNull RecyclerView rvCatalogItems, @NonNull VeinView vvDescription) {
    this.rootView = rootView;
    this.lAceCatalogPage = lAceCatalogPage;
    this.lUniqueItem = lUniqueItem;
    this.rvCatalogItemLinks = rvCatalogItemLinks;
    this.rvCatalogItems = rvCatalogItems;
    this.vvDescription = vvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AceCatalogPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout's root params are not resolved against any
    // container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AceCatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added by hand afterwards; attachToParent true
    // therefore needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.ace_catalog_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AceCatalogPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the binding is built
    // only when all four children are found, so the first missing id stops the search.
    missingId: {
      // The root itself is the lAceCatalogPage view; this cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      FrameLayout lAceCatalogPage = (FrameLayout) rootView;

      id = R.id.l_unique_item;
      LinearLayout lUniqueItem = rootView.findViewById(id);
      if (lUniqueItem == null) {
        break missingId;
      }

      id = R.id.rv_catalog_item_links;
      RecyclerView rvCatalogItemLinks = rootView.findViewById(id);
      if (rvCatalogItemLinks == null) {
        break missingId;
      }

      id = R.id.rv_catalog_items;
      RecyclerView rvCatalogItems = rootView.findViewById(id);
      if (rvCatalogItems == null) {
        break missingId;
      }

      id = R.id.vv_description;
      VeinView vvDescription = rootView.findViewById(id);
      if (vvDescription == null) {
        break missingId;
      }

      return new AceCatalogPageBinding((FrameLayout) rootView, lAceCatalogPage, lUniqueItem,
          rvCatalogItemLinks, rvCatalogItems, vvDescription);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
