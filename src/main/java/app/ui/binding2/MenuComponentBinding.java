/*
 * Holds typed references to the views of a menu row layout: a chevron image, an icon layout, and
 * info and name text views under a ConstraintLayout root. inflate builds the layout and passes it
 * to bind. bind finds each child by id and throws naming the first one it cannot find. The public
 * root field and the private rootView refer to the same layout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.ocd.R;
import com.orange.omnis.ui.component.IconLayout;

/**
 * A view binding for the menu_component.xml layout
 */
public final class MenuComponentBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView ivChevron;

	@NonNull
	public final IconLayout lMenuIcon;

	/**
	 * This is the same object as rootView; rootView backs getRoot, and this field exposes the root
	 * under its layout name.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView tvMenuInfo;

	@NonNull
	public final TextView tvMenuName;

	private MenuComponentBinding(@NonNull ConstraintLayout rootView,
																							@NonNull ImageView ivChevron,
																							@NonNull IconLayout lMenuIcon,
																							@NonNull ConstraintLayout root,
																							@NonNull TextView tvMenuInfo,
																							@NonNull TextView tvMenuName) {
		this.rootView = rootView;
		this.ivChevron = ivChevron;
		this.lMenuIcon = lMenuIcon;
		this.root = root;
		this.tvMenuInfo = tvMenuInfo;
		this.tvMenuName = tvMenuName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MenuComponentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MenuComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																															boolean attachToParent) {
		// Inflating unattached makes inflate return the row's own root for bind. Attaching
		// afterwards by hand needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.menu_component, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MenuComponentBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup stores its id and breaks to the throw below; falling through to the
		// return means all four children were found.
		missingId: {
			ImageView ivChevron = rootView.findViewById(R.id.iv_chevron);
			if (ivChevron == null) {
				id = R.id.iv_chevron;
				break missingId;
			}
			IconLayout lMenuIcon = rootView.findViewById(R.id.l_menu_icon);
			if (lMenuIcon == null) {
				id = R.id.l_menu_icon;
				break missingId;
			}
			// The root is cast rather than looked up, so a root of any other type fails with
			// ClassCastException rather than the missing-id message.
			ConstraintLayout root = (ConstraintLayout) rootView;

			TextView tvMenuInfo = rootView.findViewById(R.id.tv_menu_info);
			if (tvMenuInfo == null) {
				id = R.id.tv_menu_info;
				break missingId;
			}
			TextView tvMenuName = rootView.findViewById(R.id.tv_menu_name);
			if (tvMenuName == null) {
				id = R.id.tv_menu_name;
				break missingId;
			}
			return new MenuComponentBinding((ConstraintLayout) rootView, ivChevron, lMenuIcon, root, tvMenuInfo,
					tvMenuName);
		}
		// Converts the numeric id into its resource name so the exception identifies the missing
		// view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
