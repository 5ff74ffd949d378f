/*
 * Holds typed references to the views of a loading layout: a placeholder view, two animation views
 * and a text view under a ConstraintLayout root. inflate builds the layout and passes it to bind.
 * bind looks up each required child by id and either returns a complete binding or throws naming
 * the first id it could not find. The root view is also exposed as lLoading, so rootView and
 * lLoading hold the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.myorange.ocd.R;

/**
 * A view binding for the loading_component.xml layout
 */
public final class LoadingComponentBinding implements ViewBinding {
	/**
	 * This is the object returned by getRoot; it is the same view as lLoading.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final View lIconPlaceholder;

	@NonNull
	public final ConstraintLayout lLoading;

	@NonNull
	public final LottieAnimationView loadingSpinnerAnimation;

	@NonNull
	public final LottieAnimationView loadingSquareAnimation;

	@NonNull
	public final TextView tvLoading;

	private LoadingComponentBinding(@NonNull ConstraintLayout rootView,
																		@NonNull View lIconPlaceholder,
																		@NonNull ConstraintLayout lLoading,
																		@NonNull LottieAnimationView loadingSpinnerAnimation,
																		@NonNull LottieAnimationView loadingSquareAnimation,
																		@NonNull TextView tvLoading) {
		this.rootView = rootView;
		this.lIconPlaceholder = lIconPlaceholder;
		this.lLoading = lLoading;
		this.loadingSpinnerAnimation = loadingSpinnerAnimation;
		this.loadingSquareAnimation = loadingSquareAnimation;
		this.tvLoading = tvLoading;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and does not attach, so the caller must add the returned root to
		// a hierarchy itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoadingComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																																						boolean attachToParent) {
		// Inflating with attach set to false makes inflate return the layout's own root rather
		// than the parent, which is what bind needs. When attachToParent is true, parent must be
		// non-null for the addView call.
		View root = inflater.inflate(R.layout.loading_component, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LoadingComponentBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup records its id and breaks out to the throw after this block, so the
		// return statement is reached only when every lookup succeeded.
		missingId: {
			View lIconPlaceholder = rootView.findViewById(R.id.l_icon_placeholder);
			if (lIconPlaceholder == null) {
				id = R.id.l_icon_placeholder;
				break missingId;
			}
			// The root is cast rather than looked up, so a root that is not a ConstraintLayout
			// fails with ClassCastException instead of the missing-id error.
			ConstraintLayout lLoading = (ConstraintLayout) rootView;

			LottieAnimationView loadingSpinnerAnimation = rootView.findViewById(R.id.loading_spinner_animation);
			if (loadingSpinnerAnimation == null) {
				id = R.id.loading_spinner_animation;
				break missingId;
			}

			LottieAnimationView loadingSquareAnimation = rootView.findViewById(R.id.loading_square_animation);
			if (loadingSquareAnimation == null) {
				id = R.id.loading_square_animation;
				break missingId;
			}

			TextView tvLoading = rootView.findViewById(R.id.tv_loading);
			if (tvLoading == null) {
				id = R.id.tv_loading;
				break missingId;
			}

			return new LoadingComponentBinding((ConstraintLayout) rootView, lIconPlaceholder, lLoading,
					loadingSpinnerAnimation, loadingSquareAnimation, tvLoading);
		}
		// getResourceName turns the numeric id into its resource name, so the message names the
		// missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
