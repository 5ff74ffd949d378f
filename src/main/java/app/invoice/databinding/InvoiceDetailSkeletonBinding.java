/*
 * Looks up the views of a skeleton placeholder for the invoice detail screen: one graph image,
 * five legend rows of three images each (disc, label, price), and the ConstraintLayout that holds
 * them. bind searches the given view and its descendants for each required id in a fixed order,
 * and builds the binding only when all seventeen are found. The first missing view aborts with a
 * NullPointerException naming its id. inflate adds the invoice_detail_skeleton_merge layout
 * straight into a supplied parent and binds that parent, so getRoot returns the parent rather than
 * a view created by the layout.
 */
package app.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;

import java.util.Objects;

public final class InvoiceDetailSkeletonBinding implements ViewBinding {

    /**
     * The view bind was called with. After inflate this is the parent ViewGroup, because a merge
     * layout has no root of its own.
     */
    @NonNull
    private final View rootView;

    /**
     * Placeholder image for the graph area. Like every field here, bind refuses to build the
     * binding without it.
     */
    @NonNull
    public final ImageView ivInvoiceGraphSkeleton;

    /**
     * The legend placeholders follow one pattern: rows 1 to 5 each have a disc, a label and a
     * price image, fifteen fields in all.
     */
    @NonNull
    public final ImageView ivInvoiceLegend1DiscSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend1LabelSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend1PriceSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend2DiscSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend2LabelSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend2PriceSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend3DiscSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend3LabelSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend3PriceSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend4DiscSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend4LabelSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend4PriceSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend5DiscSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend5LabelSkeleton;

    @NonNull
    public final ImageView ivInvoiceLegend5PriceSkeleton;

    /**
     * Container of the placeholders. It is looked up last, inside whatever view bind was given.
     */
    @NonNull
    public final ConstraintLayout lInvoiceDetailSkeleton;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores them.
     */
    private InvoiceDetailSkeletonBinding(@NonNull View view, @NonNull ImageView ivInvoiceGraphSkeleton, @NonNull ImageView ivInvoiceLegend1DiscSkeleton, @NonNull ImageView ivInvoiceLegend1LabelSkeleton, @NonNull ImageView ivInvoiceLegend1PriceSkeleton, @NonNull ImageView ivInvoiceLegend2DiscSkeleton, @NonNull ImageView ivInvoiceLegend2LabelSkeleton, @NonNull ImageView ivInvoiceLegend2PriceSkeleton, @NonNull ImageView ivInvoiceLegend3DiscSkeleton, @NonNull ImageView ivInvoiceLegend3LabelSkeleton, @NonNull ImageView ivInvoiceLegend3PriceSkeleton, @NonNull ImageView ivInvoiceLegend4DiscSkeleton, @NonNull ImageView ivInvoiceLegend4LabelSkeleton, @NonNull ImageView ivInvoiceLegend4PriceSkeleton, @NonNull ImageView ivInvoiceLegend5DiscSkeleton, @NonNull ImageView ivInvoiceLegend5LabelSkeleton, @NonNull ImageView ivInvoiceLegend5PriceSkeleton, @NonNull ConstraintLayout lInvoiceDetailSkeleton) {
        this.rootView = view;
        this.ivInvoiceGraphSkeleton = ivInvoiceGraphSkeleton;
        this.ivInvoiceLegend1DiscSkeleton = ivInvoiceLegend1DiscSkeleton;
        this.ivInvoiceLegend1LabelSkeleton = ivInvoiceLegend1LabelSkeleton;
        this.ivInvoiceLegend1PriceSkeleton = ivInvoiceLegend1PriceSkeleton;
        this.ivInvoiceLegend2DiscSkeleton = ivInvoiceLegend2DiscSkeleton;
        this.ivInvoiceLegend2LabelSkeleton = ivInvoiceLegend2LabelSkeleton;
        this.ivInvoiceLegend2PriceSkeleton = ivInvoiceLegend2PriceSkeleton;
        this.ivInvoiceLegend3DiscSkeleton = ivInvoiceLegend3DiscSkeleton;
        this.ivInvoiceLegend3LabelSkeleton = ivInvoiceLegend3LabelSkeleton;
        this.ivInvoiceLegend3PriceSkeleton = ivInvoiceLegend3PriceSkeleton;
        this.ivInvoiceLegend4DiscSkeleton = ivInvoiceLegend4DiscSkeleton;
        this.ivInvoiceLegend4LabelSkeleton = ivInvoiceLegend4LabelSkeleton;
        this.ivInvoiceLegend4PriceSkeleton = ivInvoiceLegend4PriceSkeleton;
        this.ivInvoiceLegend5DiscSkeleton = ivInvoiceLegend5DiscSkeleton;
        this.ivInvoiceLegend5LabelSkeleton = ivInvoiceLegend5LabelSkeleton;
        this.ivInvoiceLegend5PriceSkeleton = ivInvoiceLegend5PriceSkeleton;
        this.lInvoiceDetailSkeleton = lInvoiceDetailSkeleton;
    }

    /**
     * Each findViewById result is checked before the next lookup, and i always holds the id just
     * tried. When a check fails, control drops out of every enclosing if to the throw with that
     * id. Example: if the legend 3 label image is absent, i is
     * R.id.iv_invoice_legend3_label_skeleton and the message ends with its resource name.
     */
    @NonNull
    public static InvoiceDetailSkeletonBinding bind(@NonNull View view) {
        // The graph is looked up first, then rows 1 to 5 as disc, label and price, and the
        // container last. Only the first missing id is reported.
        int i = R.id.iv_invoice_graph_skeleton;
        ImageView graphSkeleton = (ImageView) view.findViewById(i);
        if (graphSkeleton != null) {
            i = R.id.iv_invoice_legend1_disc_skeleton;
            ImageView legend1Disc = (ImageView) view.findViewById(i);
            if (legend1Disc != null) {
                i = R.id.iv_invoice_legend1_label_skeleton;
                ImageView legend1Label = (ImageView) view.findViewById(i);
                if (legend1Label != null) {
                    i = R.id.iv_invoice_legend1_price_skeleton;
                    ImageView legend1Price = (ImageView) view.findViewById(i);
                    if (legend1Price != null) {
                        i = R.id.iv_invoice_legend2_disc_skeleton;
                        ImageView legend2Disc = (ImageView) view.findViewById(i);
                        if (legend2Disc != null) {
                            i = R.id.iv_invoice_legend2_label_skeleton;
                            ImageView legend2Label = (ImageView) view.findViewById(i);
                            if (legend2Label != null) {
                                i = R.id.iv_invoice_legend2_price_skeleton;
                                ImageView legend2Price = (ImageView) view.findViewById(i);
                                if (legend2Price != null) {
                                    i = R.id.iv_invoice_legend3_disc_skeleton;
                                    ImageView legend3Disc = (ImageView) view.findViewById(i);
                                    if (legend3Disc != null) {
                                        i = R.id.iv_invoice_legend3_label_skeleton;
                                        ImageView legend3Label = (ImageView) view.findViewById(i);
                                        if (legend3Label != null) {
                                            i = R.id.iv_invoice_legend3_price_skeleton;
                                            ImageView legend3Price = (ImageView) view.findViewById(i);
                                            if (legend3Price != null) {
                                                i = R.id.iv_invoice_legend4_disc_skeleton;
                                                ImageView legend4Disc = (ImageView) view.findViewById(i);
                                                if (legend4Disc != null) {
                                                    i = R.id.iv_invoice_legend4_label_skeleton;
                                                    ImageView legend4Label = (ImageView) view.findViewById(i);
                                                    if (legend4Label != null) {
                                                        i = R.id.iv_invoice_legend4_price_skeleton;
                                                        ImageView legend4Price = (ImageView) view.findViewById(i);
                                                        if (legend4Price != null) {
                                                            i = R.id.iv_invoice_legend5_disc_skeleton;
                                                            ImageView legend5Disc = (ImageView) view.findViewById(i);
                                                            if (legend5Disc != null) {
                                                                i = R.id.iv_invoice_legend5_label_skeleton;
                                                                ImageView legend5Label = (ImageView) view.findViewById(i);
                                                                if (legend5Label != null) {
                                                                    i = R.id.iv_invoice_legend5_price_skeleton;
                                                                    ImageView legend5Price = (ImageView) view.findViewById(i);
                                                                    if (legend5Price != null) {
                                                                        i = R.id.l_invoice_detail_skeleton;
                                                                        ConstraintLayout skeletonLayout = (ConstraintLayout) view.findViewById(i);
                                                                        if (skeletonLayout != null) {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // The passed view becomes the root.
                                                                            return new InvoiceDetailSkeletonBinding(view, graphSkeleton, legend1Disc, legend1Label, legend1Price, legend2Disc, legend2Label, legend2Price, legend3Disc, legend3Label, legend3Price, legend4Disc, legend4Label, legend4Price, legend5Disc, legend5Label, legend5Price, skeletonLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The parent is required because a merge layout can only be inflated into an existing
     * ViewGroup. There is no attachToParent flag because the views are always attached.
     */
    @NonNull
    public static InvoiceDetailSkeletonBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root, this two-argument inflate attaches the merged children directly to
        // viewGroup.
        layoutInflater.inflate(R.layout.invoice_detail_skeleton_merge, viewGroup);
        // Binding the parent works because findViewById searches its descendants, where the merged
        // views now sit.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this is the caller's parent, not lInvoiceDetailSkeleton.
        return this.rootView;
    }
}
