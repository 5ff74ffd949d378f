/*
 * View binding for the skeleton loading layout, exposing its container and shimmer layout. Unlike
 * NoResultBinding and ToolbarBinding, inflate always adds the layout to the required parent and
 * binds against the parent itself, so getRoot() returns the caller's ViewGroup rather than the
 * inflated layout's own root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.orange.myorange.ocd.R;

import java.util.Objects;

public final class SkeletonBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout lSkeletonContainer;
    public final ShimmerFrameLayout lSkeletonShimmer;

    private SkeletonBinding(View rootView, LinearLayout lSkeletonContainer, ShimmerFrameLayout lSkeletonShimmer) {
        this.rootView = rootView;
        this.lSkeletonContainer = lSkeletonContainer;
        this.lSkeletonShimmer = lSkeletonShimmer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SkeletonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the inflated views are added straight into it; a null
        // parent throws here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.skeleton_component, parent);
        // Binding the parent works because the skeleton children now live inside it and
        // findViewById searches its descendants.
        return bind(parent);
    }

    public static SkeletonBinding bind(View rootView) {
        // Updated before each lookup so the exception names whichever view was missing first.
        int id = R.id.l_skeleton_container;
        LinearLayout lSkeletonContainer = (LinearLayout) rootView.findViewById(R.id.l_skeleton_container);
        if (lSkeletonContainer != null) {
            id = R.id.l_skeleton_shimmer;
            ShimmerFrameLayout lSkeletonShimmer = (ShimmerFrameLayout) rootView.findViewById(R.id.l_skeleton_shimmer);
            if (lSkeletonShimmer != null) {
                return new SkeletonBinding(rootView, lSkeletonContainer, lSkeletonShimmer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
