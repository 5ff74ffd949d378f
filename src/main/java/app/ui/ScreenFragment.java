/*
 * Fragment retained across configuration changes, so pendingData survives activity recreation.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ScreenFragment extends Fragment {
	public Object pendingData = null;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setRetainInstance(true);
	}
}
