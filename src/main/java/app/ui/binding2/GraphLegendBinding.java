/*
 * Declares the data binding type for graph_legend_component: the legend disc image, the row layout
 * and the title text, plus two bound values, a disc colour and a title. Subclasses implement the
 * two setters, which store a value and update the views. The getters return the last stored
 * values. Every static bind and inflate overload ends in ViewDataBinding, and the overloads
 * without a component pass null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

public abstract class GraphLegendBinding extends ViewDataBinding {
    public final AppCompatImageView ivLegendDisc;
    public final LinearLayout lGraphLegend;
    /**
     * The colour int used to tint the disc. It is 0 until a value is set.
     */
    public int mDiscColor;
    /**
     * Null until a title is set; the title view then shows no text.
     */
    public String mLegendTitle;
    public final TextView tvLegendTitle;

    public GraphLegendBinding(Object _bindingComponent, View root, int _localFieldCount, AppCompatImageView ivLegendDisc, LinearLayout lGraphLegend, TextView tvLegendTitle) {
        super(_bindingComponent, root, _localFieldCount);
        this.ivLegendDisc = ivLegendDisc;
        this.lGraphLegend = lGraphLegend;
        this.tvLegendTitle = tvLegendTitle;
    }

    public static GraphLegendBinding bind(View view) {
        // only read, the value is not used
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static GraphLegendBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding which binding class to create for this view.
        return (GraphLegendBinding) ViewDataBinding.bind(component, view, R.layout.graph_legend_component);
    }

    public static GraphLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // only read, the value is not used
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static GraphLegendBinding inflate(LayoutInflater inflater) {
        // only read, the value is not used
        androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    public static GraphLegendBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attachment, so the root comes back detached.
        return (GraphLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.graph_legend_component, null, false, component);
    }

    @Deprecated
    public static GraphLegendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // When attachToParent is true, the framework adds the inflated root to parent.
        return (GraphLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.graph_legend_component, parent, attachToParent, component);
    }

    public abstract void setDiscColor(int discColor);

    public abstract void setLegendTitle(String legendTitle);

    public int getDiscColor() {
        return this.mDiscColor;
    }

    public String getLegendTitle() {
        return this.mLegendTitle;
    }
}
